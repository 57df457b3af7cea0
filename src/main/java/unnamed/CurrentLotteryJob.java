/*
 * Requests the current lottery issue and caches the issue, issue ID, last buy time and left time
 * from the reply. Callers read these through the getters after the job succeeds.
 */
package unnamed;

public final class CurrentLotteryJob extends BaseJob {
	private String issue;
	private String issueId;
	private String lastBuyTime;
	private int leftTime;
	private String jobName = "CurrentLotteryDetialJob";

	public CurrentLotteryJob(String lotterytype) {
		super();
	}

	@Override
	public JsonObject buildRequest() throws JsonException {

		JsonObject json = new JsonObject();
		json.put("operationType", "getCurrentLottery");
		json.put("lotteryType", "1");
		json.put("clientID", deviceInfo.getClientId());
		return json;
	}

	@Override
	public void onSuccess(JsonObject json) throws JsonException {
		// Only keys present in the reply overwrite fields, so missing keys keep their prior
		// values.
		if (json.has("issue"))
			issue = json.optString("issue");
		if (json.has("lotteryType"))
			json.optString("lotteryType");
		if (json.has("issueId"))
			issueId = json.optString("issueId");
		if (json.has("lastBuyTime"))
			lastBuyTime = json.optString("lastBuyTime");
		if (json.has("issueState"))
			json.optString("issueState");
		if (json.has("leftTime"))
			leftTime = json.getInt("leftTime");
	}

	@Override
	public void onFailure(JsonObject json) {

	}
    @Override
    public String getJobName() {
        return jobName;
    }

	/**
	 * These getters return null, or 0 for getLeftTime, until onSuccess has stored values.
	 */
	public String getIssue() {
		return issue;
	}

	public String getIssueId() {
		return issueId;
	}

	public String getLastBuyTime() {
		return lastBuyTime;
	}

	public int getLeftTime() {
		return leftTime;
	}
}
