package unnamed;

public final class LotteryOrderQuery extends BaseJob {
	private final String lotteryType;
	private final String playType;
	private final String currentPage;
	private final String pageSize;
	public OrderDetail[] orders = new OrderDetail[0];

	public LotteryOrderQuery(String lotteryType, String playType, String currentPage, String pageSize) {
		this.lotteryType = lotteryType;
		this.playType = playType;
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}

	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "lotteryOrderQuery");
		json.put("clientID", deviceInfo.getClientId());
		json.put("lotteryType", lotteryType);
		json.put("playType", playType);
		if (currentPage != null)
			json.put("currentPage", currentPage);
		if (pageSize != null)
			json.put("pageSize", pageSize);
		return json;
	}

	public final void onSuccess(JsonObject json) throws JsonException {
		if (!json.has("orderList"))
			return;
		JsonArray list = json.getJsonArray("orderList");
		orders = new OrderDetail[list.size()];
		for (int i = 0; i < list.size(); i++) {
			JsonObject o = list.getJsonObject(i);
			OrderDetail d = new OrderDetail();
			d.issue = o.optString("issue");
			d.buyTime = o.optString("buyTime");
			d.orderStatus = o.optString("orderStatus");
			d.totalFee = o.optString("totalFee");
			d.tbOrderId = o.optString("tbOrderId");
			orders[i] = d;
		}
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "LotteryOrderQuery";
	}
}
