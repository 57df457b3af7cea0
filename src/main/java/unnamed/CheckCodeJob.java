/*
 * Builds a request asking for a login check code, tagged with the device's client ID. It then
 * keeps the image field from a successful response so callers can read it through the getter.
 */
package unnamed;

public final class CheckCodeJob extends BaseJob
{
	private static String jobName = "CheckCodeJob";
 
	private String checkCode;

    // ////////////////////////////////////////////
    // BaseJob methods.
    // ////////////////////////////////////////////
	public final JsonObject buildRequest() throws JsonException 
	{
        JsonObject request;
		
		request = new JsonObject();
		request.put("operationType", "getLoginCheckCode");
		request.put("clientID", BaseJob.deviceInfo.getClientId());

		return request;
	}

	public final void onSuccess(JsonObject json) throws JsonException 
	{
		// A response without the image field leaves any earlier value in place, and before any
		// success the getter returns null.
		if(json.has("loginCheckCodeImg"))
		{
			checkCode = json.getString("loginCheckCodeImg");
		}
	}

	public final void onFailure(JsonObject json) 
	{
	}

	public final String getJobName() { return jobName; }
    
    public final String getCheckCode() {
    	return checkCode;
    }
}
