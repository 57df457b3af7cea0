package unnamed;

public final class ReloginJob extends BaseJob {
	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "relogin");
		json.put("clientID", deviceInfo.getClientId());
		json.put("logonId", SessionStore.getInstance().getUserId());
		return json;
	}

	public final void onSuccess(JsonObject json) {
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "ReloginJob";
	}
}
