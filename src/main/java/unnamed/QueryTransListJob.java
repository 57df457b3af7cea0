/*
 * Requests one page of the transaction list, with a fixed time range of "1m" and an optional
 * transaction-type filter. onSuccess turns the reply's list into TransItem objects, giving each a
 * direction label chosen by the sign of its amount. It also keeps the reply's page number and
 * total count for callers.
 */
package unnamed;

public final class QueryTransListJob extends BaseJob
{
    private final String queryTransType;
    private final int nextPage;
    private final int pageCount;
    private TransItem[] transactions;
    private int page;
    private int totalCount;
    
    public QueryTransListJob(final String queryTransType, final int nextPage, final int n) {
        this.queryTransType = queryTransType;
        this.nextPage = nextPage;
        // Page size is fixed at 10 for every request.
        this.pageCount = 10;
    }
    
    public final boolean hasMorePages() {
        return false;
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject queryTransListRequest;
        (queryTransListRequest = new JsonObject()).put("operationType", "queryTransList");
        queryTransListRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        // A null type leaves the queryTransType key out of the request entirely.
        if (this.queryTransType != null) {
            queryTransListRequest.put("queryTransType", this.queryTransType);
        }
        queryTransListRequest.put("timeRange", "1m");
        // A page of zero or less falls back to page 1: nextPage 0 or -3 sends 1, while 4 sends 4.
        if (this.nextPage > 0) {
            queryTransListRequest.put("nextPage", this.nextPage);
        }
        else {
            queryTransListRequest.put("nextPage", 1);
        }
        queryTransListRequest.put("pageCount", this.pageCount);
        return queryTransListRequest;
    }
    
    public final String getJobName() {
        return "QueryTransListJob";
    }
    
    /**
     * Failure leaves transactions null unless an earlier success set it.
     */
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject queryTransListResponse) throws JsonException {
        // page and totalCount stay 0 when their keys are missing, since int fields default to
        // zero.
        if (queryTransListResponse.has("page")) {
            this.page = queryTransListResponse.getInt("page");
        }
        if (queryTransListResponse.has("totalCount")) {
            this.totalCount = queryTransListResponse.getInt("totalCount");
        }
        if (queryTransListResponse.has("pageCount")) {
            queryTransListResponse.getInt("pageCount");
        }
        // When transList is absent, control falls through to an empty array, so after any success
        // getTransactions returns a zero-length array rather than null.
        if (queryTransListResponse.has("transList")) {
            final JsonArray jsonArray = queryTransListResponse.getJsonArray("transList");
            this.transactions = new TransItem[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); ++i) {
                final JsonObject jsonObject = jsonArray.getJsonObject(i);
                final TransItem transItem = new TransItem();
                if (jsonObject.has("transLogId")) {
                    transItem.transLogId = jsonObject.getString("transLogId");
                }
                if (jsonObject.has("transType")) {
                    transItem.transType = jsonObject.getString("transType");
                }
                if (jsonObject.has("money")) {
                    // The stripped amount must parse as a float. "-25.00" is not above zero and
                    // gets the second label, and so does "0". A non-numeric string throws
                    // NumberFormatException out of onSuccess.
                    transItem.money = BaseJob.stripCurrencySuffix(jsonObject.getString("money"));
                    // positive amounts are income, the rest expenses
                    if (Float.parseFloat(transItem.money) > 0.0f) {
                        transItem.direction = "\u6536\u5165";
                    }
                    else {
                        transItem.direction = "\u652f\u51fa";
                    }
                }
                if (jsonObject.has("transInstitution")) {
                    transItem.transInstitution = jsonObject.getString("transInstitution");
                }
                if (jsonObject.has("date")) {
                    transItem.date = jsonObject.getString("date");
                }
                if (jsonObject.has("transMemo")) {
                    transItem.transMemo = jsonObject.getString("transMemo");
                }
                if (jsonObject.has("simpleDate")) {
                    transItem.simpleDate = jsonObject.getString("simpleDate");
                }
                this.transactions[i] = transItem;
            }
            return;
        }
        this.transactions = new TransItem[0];
    }
    
    public final TransItem[] getTransactions() {
        return this.transactions;
    }
    
    public final int getPage() {
        return this.page;
    }
    
    public final int getTotalCount() {
        return this.totalCount;
    }
}
