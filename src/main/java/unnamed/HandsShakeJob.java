/*
 * Handshake job: sends the client ID and the given key to the configured gateway URL and, on
 * success, keeps the serial number, extra data and session ID from the reply for the getters. The
 * getters return null until a successful reply has been processed, and a failure leaves the fields
 * untouched.
 */
package unnamed;

public final class HandsShakeJob extends BaseJob
{
    private String secretKey;
    private String serialNumber;
    private String extraData;
    private String sessionId;

    public final String getSerialNumber()
    {
        return serialNumber;
    }

    public final String getExtraData()
    {
        return extraData;
    }

    public final String buildSessionId()
    {
        return sessionId;
    }

    public HandsShakeJob(String secretKey)
    {
        setUrl(appConfig.getGatewayUrl());
        this.secretKey = secretKey;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject body = new JsonObject();
        body.put("operationType", "handsShake");
        body.put("clientID", deviceInfo.getClientId());
        body.put("secrityKey", secretKey);
        return body;
    }

    public final void onSuccess(JsonObject json) throws JsonException
    {
        serialNumber = json.getString("serialNumber");
        extraData = json.getString("extraData");
        sessionId = json.getString("sessionId");
    }

    public final void onFailure(JsonObject json)
    {
    }

    public final String getJobName()
    {
        return "HandsShakeJob";
    }
}
