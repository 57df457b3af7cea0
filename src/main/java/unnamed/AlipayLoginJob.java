package unnamed;

public final class AlipayLoginJob extends BaseJob {
	private String token;
	private String salt;

	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "alipayLogin");
		json.put("clientID", deviceInfo.getClientId());
		return json;
	}

	public final void onSuccess(JsonObject json) throws JsonException {
		token = json.optString("rsaPK");
		salt = json.optString("rsaTS");
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "AlipayLoginJob";
	}

	public final String getToken() {
		return token;
	}

	public final String getSalt() {
		return salt;
	}
}
