package unnamed;

public final class PaymentClientJob extends BaseJob {
	private final String tradeNo;
	private final String payPassword;

	public PaymentClientJob(String tradeNo, String payPassword) {
		this.tradeNo = tradeNo;
		this.payPassword = payPassword;
	}

	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "paymentClient");
		json.put("clientID", deviceInfo.getClientId());
		json.put("tradeNO", tradeNo);
		json.put("payPassword", payPassword);
		return json;
	}

	public final void onSuccess(JsonObject json) {
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "PaymentClientJob";
	}
}
