/*
 * Job that builds a ktDeposit request from the bank id, short code, amount and pay password, all
 * passed as strings, together with the device's client id. Success and failure responses get no
 * handling here, and getLoadingText supplies the progress text.
 */
package unnamed;

public final class KtDepositJob extends BaseJob {
	private final String bankId;
	private final String shortCode;
	private final String depositAmount;
	private final String payPassword;
	
	public KtDepositJob(String ktBankId, String ktShortCode, String amount, String payPwd) {
		super();
		bankId = ktBankId;
		shortCode = ktShortCode;
		depositAmount = amount;
		payPassword = payPwd;
	}
	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "ktDeposit");
		json.put("clientID", BaseJob.deviceInfo.getClientId());
		json.put("ktBankId", bankId);
		json.put("ktShortCode", shortCode);
		json.put("depositAmount", depositAmount);
		json.put("payPassword", payPassword);
		return json;
	}
	public final String getJobName() {
		return "KtDepositJob";
	}
	public final void onFailure(JsonObject response) {
	}
	public final void onSuccess(JsonObject response) {
	}
	public final String getLoadingText() {
		return "卡通充值中...";
	}
}
