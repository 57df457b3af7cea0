/*
 * Sends a verifyUser request with the client ID plus only protectId and protectDetail from the
 * given UserDetail. Replies are not processed.
 */
package unnamed;

public final class VerifyUserJob extends BaseJob {
	private UserDetail userInfo;
	private String jobName = "CheckLotteryUserDetail";
	public VerifyUserJob(UserDetail userInfo) {
		super();
		this.userInfo = userInfo;
	}

	@Override
	public JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "verifyUser");
		json.put("clientID", deviceInfo.getClientId());
		// userInfo must not be null, or buildRequest throws NullPointerException.
		json.put("protectId", userInfo.protectId);
		json.put("protectDetail", userInfo.protectDetail);
		return json;
	}

	@Override
	public void onSuccess(JsonObject json) {

	}

	@Override
	public void onFailure(JsonObject json) {

	}

    @Override
    public String getJobName() {
        return jobName;
    }

}
