/*
 * Sends a reportActive request describing the device: client and product ids, product version,
 * screen size and user agent, along with the channels string given at construction. Both response
 * handlers do nothing, so the job only reports.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class ReportActiveJob extends BaseJob
{

    private String channels;

    public ReportActiveJob(String channels)
    {
        this.channels = channels;
    }

    public final String getJobName()
    {
        return null;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "reportActive");
        request.put("channels", this.channels);
        request.put("clientID", deviceInfo.getClientId());
        request.put("productID", deviceInfo.getProductId());
        request.put("productVersion", deviceInfo.getProductVersion());
        // Screen sizes are sent as decimal text, so a width of 1080 becomes "1080". The height
        // goes under the key screenHigh.
        request.put("screenWidth", String.valueOf(deviceInfo.getScreenWidth()));
        request.put("screenHigh", String.valueOf(deviceInfo.getScreenHeight()));
        request.put("userAgent", deviceInfo.getUserAgent());

        return request;
    }

    public final void onSuccess(JsonObject response)
    {
    }

    public final void onFailure(JsonObject response)
    {
    }

}
