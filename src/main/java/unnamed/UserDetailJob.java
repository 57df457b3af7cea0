/*
 * Requests the user's details and builds a fresh UserDetail from the reply, exposed through the
 * public userInfo field. Each success replaces the previous object, and keys absent from the reply
 * leave the matching field null.
 */
package unnamed;

public final class UserDetailJob extends BaseJob {
	public UserDetail userInfo;
	private String jobName = "LotteryUserDetail";

	public UserDetailJob() {
		super();

	}

	@Override
	public JsonObject buildRequest() throws JsonException {

		JsonObject json = new JsonObject();
		json.put("operationType", "userDetail");
		json.put("clientID", deviceInfo.getClientId());
		return json;
	}

	@Override
	public void onSuccess(JsonObject json) throws JsonException {
		userInfo = new UserDetail();
		if (json.has("fullName"))
			userInfo.fullName = (String) json.get("fullName");
		if (json.has("idCardNumber"))
			userInfo.idCardNumber = (String) json.get("idCardNumber");
		if (json.has("mobile"))
			userInfo.mobile = (String) json.get("mobile");
		if (json.has("protectId"))
			userInfo.protectId = (String) json.get("protectId");
		if (json.has("protectDetail"))
			userInfo.protectDetail = (String) json.get("protectDetail");
		if (json.has("userNumId"))
			json.get("userNumId");

	}

	@Override
	public void onFailure(JsonObject json) {
	}

    @Override
    public String getJobName() {
        return jobName;
    }
}
