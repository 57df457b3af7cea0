/*
 * Queries the account balances with a request that carries only the client ID. onSuccess stores
 * the available, coupon and point balances as strings for the getters, which return empty strings
 * until a reply arrives.
 */
package unnamed;

public final class QueryBalanceJob extends BaseJob
{
    private String availableBalance;
    private String couponBalance;
    private String pointBalance;
    
    /**
     * Empty defaults mean the getters return "" rather than null before onSuccess.
     */
    public QueryBalanceJob() {
        this.availableBalance = "";
        this.couponBalance = "";
        this.pointBalance = "";
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject balanceRequest;
        (balanceRequest = new JsonObject()).put("operationType", "queryBalance");
        balanceRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        return balanceRequest;
    }
    
    public final String getJobName() {
        return "QueryBalanceJob";
    }
    
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject balanceResponse) throws JsonException {
        BaseJob.stripCurrencySuffix(balanceResponse.getString("currentBalance"));
        // availableBalance is read with getString, while the coupon and point balances use
        // optString.
        this.availableBalance = BaseJob.stripCurrencySuffix(balanceResponse.getString("availableBalance"));
        BaseJob.stripCurrencySuffix(balanceResponse.optString("freezeBalance"));
        this.couponBalance = BaseJob.stripCurrencySuffix(balanceResponse.optString("couponBalance"));
        String s;
        // drop the trailing unit character
        if ((s = balanceResponse.optString("pointBalance")).endsWith("\u4e24")) {
            // Only one trailing character is removed, so "120" followed by the unit becomes "120";
            // any other value is stored as is.
            s = s.substring(0, s.length() - 1);
        }
        this.pointBalance = s;
    }
    
    public final String getAvailableBalance() {
        return this.availableBalance;
    }
    
    public final String getCouponBalance() {
        return this.couponBalance;
    }
    
    public final String getPointBalance() {
        return this.pointBalance;
    }
}
