/*
 * Builds a preRegister request that carries only the device's client ID. A successful reply stores
 * the optional RSA key, RSA timestamp and check code, which callers read through the getters, and
 * failure replies are ignored.
 */
package unnamed;

public final class PreRegisterJob extends BaseJob
{
    private String rsaPublicKey;
    private String rsaTimestamp;
    private String checkCode;
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject preRegisterRequest;
        (preRegisterRequest = new JsonObject()).put("operationType", "preRegister");
        preRegisterRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        return preRegisterRequest;
    }
    
    public final String getJobName() {
        return "PreRegisterJob";
    }
    
    /**
     * Each field is set only when its key is present, so an absent key keeps the earlier value,
     * which is null on a fresh job.
     */
    public final void onSuccess(final JsonObject preRegisterResponse) throws JsonException {
        if (preRegisterResponse.has("rsaPK")) {
            this.rsaPublicKey = preRegisterResponse.getString("rsaPK");
        }
        if (preRegisterResponse.has("rsaTS")) {
            this.rsaTimestamp = preRegisterResponse.getString("rsaTS");
        }
        if (preRegisterResponse.has("checkCode")) {
            this.checkCode = preRegisterResponse.getString("checkCode");
        }
    }
    
    public final String getRsaPublicKey() {
        return this.rsaPublicKey;
    }
    
    public final String getRsaTimestamp() {
        return this.rsaTimestamp;
    }
    
    public final String getCheckCode() {
        return this.checkCode;
    }
    
    /**
     * Failure does nothing, so the getters keep whatever an earlier success stored.
     */
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final String getLoadingText() {
        return "\u8fdb\u5165\u6ce8\u518c\u9875\u9762\u4e2d...";
    }
}
