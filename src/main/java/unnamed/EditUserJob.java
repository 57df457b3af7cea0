/*
 * Sends an editUser request carrying the five profile fields of the given UserDetail plus the
 * client ID. Success and failure replies are ignored.
 */
package unnamed;

public final class EditUserJob extends BaseJob {
	private UserDetail userInfo;
	private String jobName = "EditLotteryUserDetail";

	public EditUserJob(UserDetail userInfo) {
		super();
		this.userInfo = userInfo;
	}

	@Override
	public JsonObject buildRequest() throws JsonException {

		JsonObject json = new JsonObject();
		json.put("operationType", "editUser");
		json.put("clientID", deviceInfo.getClientId());
		// userInfo must not be null here, or buildRequest throws NullPointerException.
		json.put("fullName", userInfo.fullName);
		json.put("idCardNumber", userInfo.idCardNumber);
		json.put("mobile", userInfo.mobile);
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
