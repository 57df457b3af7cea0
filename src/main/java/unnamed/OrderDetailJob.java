/*
 * Sends a queryOrderDetail request with the client id and the order id passed in. On success it
 * fills orderDetail and winInfo from top-level keys in the reply, and orderNumbers from the
 * cpOrderList array when that array is present. All three stay null until a successful reply;
 * onFailure leaves them unchanged.
 */
package unnamed;

//订单详情查询
public final class OrderDetailJob extends BaseJob 
{
	/**
	 * Public results for the caller to read once handleResponse has finished.
	 */
	public OrderDetail orderDetail;
	public OrderWinInfo winInfo;
	public OrderNumbers orderNumbers;
    private String orderId;
    private String jobName = "QueryLotteryOrderDetailJob";
    /**
     * The implicit super() still runs the base constructor, so the shared static client state must
     * already be set.
     */
    public OrderDetailJob(String orderId)
    {
        this.orderId = orderId;
    }
    @Override
    public JsonObject buildRequest() throws JsonException
    {
    	JsonObject json = new JsonObject();
    	json.put("operationType", "queryOrderDetail");
        json.put("clientID", deviceInfo.getClientId());
        json.put("tbOrderId", orderId);
         
        return json;
    }

    @Override
    public void onSuccess(JsonObject json) throws JsonException 
    {
        // Fresh objects are made on each success, so values from an earlier reply never carry
        // over. A key missing from the reply leaves the matching field at its default.
        this.orderDetail = new OrderDetail();
        if (json.has("issueId"))
        {
            json.optString("issueId");
        }
        if (json.has("currentPage"))
        {
            this.orderDetail.setCurrentPage(json.optString("currentPage"));
        }
        if (json.has("totalPage"))
        {
            json.optString("totalPage");
        }
        if (json.has("totalItem"))
        {
            json.optString("totalItem");
        }
        if (json.has("issue"))
        {
            this.orderDetail.issue = json.optString("issue");
        }
        if (json.has("totalFee"))
        {
            this.orderDetail.totalFee = json.optString("totalFee");
        }
        
        if (json.has("tbOrderId"))
        {
            this.orderDetail.tbOrderId = json.optString("tbOrderId");
        }
     
        if (json.has("orderStatus"))
        {
            this.orderDetail.orderStatus = json.optString("orderStatus");
        }
        if (json.has("buyTime"))
        {
            this.orderDetail.buyTime = json.optString("buyTime");
        }
        
        this.winInfo = new OrderWinInfo();
        if(json.has("winStatus"))
        {
        	this.winInfo.winStatus = json.optString("winStatus");
        }
        if(json.has("winFee"))
        {
        	json.optString("winFee");
        }
        if (json.has("awardStatus"))
        {
        	 json.optString("awardStatus");
        }
        if (json.has("awardFee"))
        {
        	 json.optString("awardFee");
        }
        if (json.has("awardTime"))
        {
        	 json.optString("awardTime");
        }
        if (json.has("luckNum"))
        {
        	 json.optString("luckNum");
        }
        if(json.has("totalStake"))
        {
        	this.winInfo.totalStake = json.optString("totalStake");
        }
        if(json.has("multi"))
        {
        	this.winInfo.multi = json.optString("multi");
        }
        if(json.has("totalNum"))
        {
        	json.optString("totalNum");
        }
        if(json.has("hasLuckNumber"))
        {
        	json.optString("hasLuckNumber");
        }
        if(json.has("startMatch"))
        {
        	json.optString("startMatch");
        }
        if(json.has("endMatch"))
        {
        	json.optString("endMatch");
        }
        if(json.has("agenId"))
        {
        	json.optString("agenId");
        }
        if(json.has("canPay"))
        {
        	json.optString("canPay");
        }
        if(json.has("alipay_trade_no"))
        {
        	json.optString("alipay_trade_no");
        }
        // Without cpOrderList in the reply, orderNumbers stays null even though the call
        // succeeded.
        if(json.has("cpOrderList"))
        {
        	this.orderNumbers = new OrderNumbers();
        	JsonArray array = json.getJsonArray("cpOrderList");
			for(int i = 0; i< array.length();i++)
			{
				json = array.getJsonObject(i);
				// For entries holding "01 02" and "03 04", numbers ends as "01 02;03 04". Entries
				// without numbers add nothing.
				if(json.has("numbers"))
				{
					// each sub-order's bets are kept, joined by ";" as one order's bets are
					this.orderNumbers.numbers = this.orderNumbers.numbers == null ? json.optString("numbers")
							: this.orderNumbers.numbers + ";" + json.optString("numbers");
				}
				if(json.has("sale_code"))
				{
					json.optString("sale_code");
				}
				if(json.has("lottery_order_id"))
				{
					json.optString("lottery_order_id");
				}
				if(json.has("autoAward"))
				{
					json.optString("autoAward");
				}
				if(json.has("cancelFee"))
				{
					json.optString("cancelFee");
				}
				if(json.has("winFee"))
				{
					json.optString("winFee");
				}
				if(json.has("winStatus"))
				{
					json.optString("winStatus");
				}			
				if(json.has("cpOrderStatus"))
				{
					json.optString("cpOrderStatus");
				}
			}		
        }
    }

    @Override
    public void onFailure(JsonObject json)
    {}
    @Override
    public String getJobName() {
        return jobName;
    }
}
