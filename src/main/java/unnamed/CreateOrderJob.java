/*
 * Builds an insertOrder request for one lottery purchase and keeps the trade number that the reply
 * returns. The constructor stores the order fields, and buildRequest copies them into the request
 * along with the client ID from deviceInfo and two fixed flags. onSuccess then sets tradeNo, which
 * callers read after the job completes.
 */
package unnamed;

public final class CreateOrderJob extends BaseJob {
	public String tradeNo;
	private String lotteryType;
	private String issueId;
	private JsonArray numberList;
	private String multiple;
	private String totalStake;
	private String totalFee;
	/**
	 * Both flags are fixed at "0" and have no setters, so every order request sends the same
	 * values.
	 */
	private String noPasswordPay = "0";
	private String orderType = "0";
	private String jobName = "GenerateLotteryOrderJob";

	public CreateOrderJob(String lotteryType, String issueId,
			JsonArray numberList, String multiple, String totalStake,
			String totalFee) {
		super();
		this.lotteryType = lotteryType;
		this.issueId = issueId;
		this.numberList = numberList;
		this.multiple = multiple;
		this.totalStake = totalStake;
		this.totalFee = totalFee;
	}

	@Override
	public JsonObject buildRequest() throws JsonException {

		JsonObject json = new JsonObject();
		json.put("operationType", "insertOrder");
		json.put("clientID", deviceInfo.getClientId());
		json.put("isNoPasswordPay", noPasswordPay);
		json.put("lotteryType", lotteryType);
		json.put("issueId", issueId);
		json.put("orderType", orderType);
		json.put("numberList", numberList);
		json.put("multiple", multiple);
		json.put("totalStake", totalStake);
		json.put("totalFee", totalFee);
		return json;
	}

	@Override
	public void onSuccess(JsonObject json) throws JsonException {
		// tradeNo stays null when the reply has no tradeNo key.
		if (json.has("tradeNo"))
			tradeNo = json.optString("tradeNo");
		if (json.has("signUrl"))
			json.optString("signUrl");
	}

	@Override
	public void onFailure(JsonObject json) {

	}
    @Override
    public String getJobName() {
        return jobName;
    }
}
