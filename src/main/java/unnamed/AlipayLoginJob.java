package unnamed;

public final class AlipayLoginJob extends BaseJob {
	private String rsaPublicKey;
	private String rsaTimestamp;

	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "alipayLogin");
		json.put("clientID", deviceInfo.getClientId());
		return json;
	}

	public final void onSuccess(JsonObject json) throws JsonException {
		rsaPublicKey = json.optString("rsaPK");
		rsaTimestamp = json.optString("rsaTS");
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "AlipayLoginJob";
	}

	public final String getRsaPublicKey() {
		return rsaPublicKey;
	}

	public final String getRsaTimestamp() {
		return rsaTimestamp;
	}
}
