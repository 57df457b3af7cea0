/*
 * Requests one page of the user's trade list and turns the reply's tradeTableList into an array of
 * TradeItem. The request carries the trade type, page number, page size, user role, session id,
 * start time and a fixed time range of "3m". onSuccess records page and totalCount from the reply.
 * getTrades returns null until onSuccess has run, and an empty array when the reply has no list.
 */
package unnamed;

public final class QueryTradeListJob extends BaseJob
{
    private String queryTradeType;
    private final int nextPage;
    private final int pageCount;
    private String timeRange;
    private String startDateTime;
    private String userRole;
    private TradeItem[] trades;
    public int totalCount;
    public int page;
    
    public QueryTradeListJob(final String queryTradeType, final int nextPage, final int pageCount, final String startDateTime, final String userRole) {
        // No constructor argument or setter changes the time range, so every request asks for
        // "3m".
        this.timeRange = "3m";
        this.queryTradeType = queryTradeType;
        this.nextPage = nextPage;
        this.pageCount = pageCount;
        this.startDateTime = startDateTime;
        this.userRole = userRole;
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject queryTradeListRequest;
        (queryTradeListRequest = new JsonObject()).put("operationType", "queryTradeLists");
        queryTradeListRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        queryTradeListRequest.put("queryTradeType", this.queryTradeType);
        queryTradeListRequest.put("nextPage", this.nextPage);
        queryTradeListRequest.put("pageCount", this.pageCount);
        queryTradeListRequest.put("timeRange", this.timeRange);
        queryTradeListRequest.put("userRole", this.userRole);
        // The session id is read from the shared static in BaseJob when the request is built, not
        // when the job is constructed.
        queryTradeListRequest.put("sessionId", BaseJob.sessionId);
        // A null or empty start time is sent as "", so the startDateTime key is always present.
        if (this.startDateTime != null && this.startDateTime.length() > 0) {
            queryTradeListRequest.put("startDateTime", this.startDateTime);
        }
        else {
            queryTradeListRequest.put("startDateTime", "");
        }
        return queryTradeListRequest;
    }
    
    public final String getJobName() {
        return "QueryTradeListJob";
    }
    
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject queryTradeListResponse) throws JsonException {
        if (queryTradeListResponse.has("page")) {
            this.page = queryTradeListResponse.getInt("page");
        }
        if (queryTradeListResponse.has("totalCount")) {
            this.totalCount = queryTradeListResponse.getInt("totalCount");
        }
        // The reply's pageCount is read but not stored. The job keeps the page size it was
        // constructed with.
        if (queryTradeListResponse.has("pageCount")) {
            queryTradeListResponse.getInt("pageCount");
        }
        if (queryTradeListResponse.has("tradeTableList")) {
            final JsonArray jsonArray = queryTradeListResponse.getJsonArray("tradeTableList");
            // The array is sized to the reply's list. For example, three entries give trades[0] to
            // trades[2], in reply order.
            this.trades = new TradeItem[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); ++i) {
                final JsonObject jsonObject = jsonArray.getJsonObject(i);
                final TradeItem tradeItem = new TradeItem();
                // These seven keys are read without a has check. buyer and bizType below are read
                // only when present, so they keep TradeItem's initial values otherwise.
                tradeItem.tradeNo = jsonObject.getString("tradeNO");
                tradeItem.tradeStatus = jsonObject.getString("tradeStatus");
                tradeItem.tradeStatusMemo = jsonObject.getString("tradeStatusMemo");
                tradeItem.tradeTime = jsonObject.getString("tradeTime");
                tradeItem.goodsName = jsonObject.getString("goodsName");
                tradeItem.act = jsonObject.getString("act");
                tradeItem.tradeMoney = BaseJob.stripCurrencySuffix(jsonObject.getString("tradeMoney"));
                if (jsonObject.has("buyer")) {
                    tradeItem.buyer = jsonObject.getInt("buyer");
                }
                if (jsonObject.has("bizType")) {
                    tradeItem.bizType = jsonObject.getString("bizType");
                }
                this.trades[i] = tradeItem;
            }
            // Returning here keeps the filled array from being replaced by the empty one below.
            return;
        }
        // A reply without tradeTableList yields an empty array, not null, so getTrades can be
        // iterated after any successful reply.
        this.trades = new TradeItem[0];
    }
    
    public final int getTotalCount() {
        return this.totalCount;
    }
    
    public final TradeItem[] getTrades() {
        return this.trades;
    }
    
    public final boolean hasMorePages() {
        return false;
    }
}
