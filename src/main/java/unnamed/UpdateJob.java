/*
 * Sends an update check with the client id, product id and product version, and stores downloadURL
 * from the response whether the call succeeded or failed. getDownloadUrl returns null until a
 * response containing that key is handled. A later response without the key keeps the old value.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class UpdateJob extends BaseJob
{

    private String downloadUrl;

    public final String getJobName()
    {
        return "UpdateJob";
    }

    public final JsonObject buildRequest() throws JsonException
    {
        final JsonObject request = new JsonObject();
        request.put("operationType", "update");
        request.put("clientID", deviceInfo.getClientId());
        request.put("productID", deviceInfo.getProductId());
        request.put("productVersion", deviceInfo.getProductVersion());

        return request;
    }

    public final void onSuccess(JsonObject response) throws JsonException
    {
        if (response.has("downloadURL"))
        {
            this.downloadUrl = response.getString("downloadURL");
        }
    }

    /**
     * Handled exactly like success, so a URL in an error response is still kept.
     */
    public final void onFailure(JsonObject response) throws JsonException
    {
        if (response.has("downloadURL"))
        {
            this.downloadUrl = response.getString("downloadURL");
        }
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public final String getLoadingText()
    {
        return "检测更新中...";
    }

    public final String toString()
    {
        return "更新失败";
    }

}
