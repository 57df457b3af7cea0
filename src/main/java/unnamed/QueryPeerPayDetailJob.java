/*
 * Fetches the detail of one peer-pay business record. The constructor fixes the business number
 * and the type "peerpay", and buildRequest sends both with the client ID. onSuccess then fills a
 * fresh PeerPayDetail in the public field peerPayDetail from the reply's keys.
 */
package unnamed;

public final class QueryPeerPayDetailJob extends BaseJob
{
    private String bizNo;
    private String bizType;
    /**
     * Null until onSuccess runs; each success replaces it with a new object, so values from an
     * earlier reply never carry over.
     */
    public PeerPayDetail peerPayDetail;
    
    /**
     * bizNo identifies the record to look up and is sent unchanged in every request this job
     * builds.
     */
    public QueryPeerPayDetailJob(final String bizNo) {
        this.bizNo = bizNo;
        // The business type is the same for every instance; only bizNo varies.
        this.bizType = "peerpay";
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject queryPeerPayDetailRequest;
        (queryPeerPayDetailRequest = new JsonObject()).put("operationType", "peerPayDetail");
        queryPeerPayDetailRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        queryPeerPayDetailRequest.put("bizNo", this.bizNo);
        queryPeerPayDetailRequest.put("bizType", this.bizType);
        return queryPeerPayDetailRequest;
    }
    
    public final String getJobName() {
        return "QueryPeerPayDetailJob";
    }
    
    /**
     * Failure replies leave peerPayDetail untouched.
     */
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject queryPeerPayDetailResponse) throws JsonException {
        // Each detail field is copied only when its key exists, so a missing key leaves that field
        // at its default in the new object.
        this.peerPayDetail = new PeerPayDetail();
        // The reply key is spelled tradeNO with capital letters, while the detail field is
        // tradeNo.
        if (queryPeerPayDetailResponse.has("tradeNO")) {
            this.peerPayDetail.tradeNo = queryPeerPayDetailResponse.getString("tradeNO");
        }
        if (queryPeerPayDetailResponse.has("goodsName")) {
            this.peerPayDetail.goodsName = queryPeerPayDetailResponse.getString("goodsName");
        }
        if (queryPeerPayDetailResponse.has("tradeTime")) {
            this.peerPayDetail.tradeTime = queryPeerPayDetailResponse.getString("tradeTime");
        }
        if (queryPeerPayDetailResponse.has("tradeType")) {
            queryPeerPayDetailResponse.getString("tradeType");
        }
        if (queryPeerPayDetailResponse.has("tradeStatus")) {
            queryPeerPayDetailResponse.getString("tradeStatus");
        }
        if (queryPeerPayDetailResponse.has("tradeStatusMemo")) {
            queryPeerPayDetailResponse.getString("tradeStatusMemo");
        }
        if (queryPeerPayDetailResponse.has("sellerName")) {
            this.peerPayDetail.sellerName = queryPeerPayDetailResponse.getString("sellerName");
        }
        if (queryPeerPayDetailResponse.has("sellerAccount")) {
            this.peerPayDetail.sellerAccount = queryPeerPayDetailResponse.getString("sellerAccount");
        }
        if (queryPeerPayDetailResponse.has("peerPayId")) {
            queryPeerPayDetailResponse.getString("peerPayId");
        }
        if (queryPeerPayDetailResponse.has("peerPayStatus")) {
            queryPeerPayDetailResponse.getString("peerPayStatus");
        }
        if (queryPeerPayDetailResponse.has("peerPayStatusMemo")) {
            queryPeerPayDetailResponse.getString("peerPayStatusMemo");
        }
        if (queryPeerPayDetailResponse.has("peerPayAccount")) {
            queryPeerPayDetailResponse.getString("peerPayAccount");
        }
        if (queryPeerPayDetailResponse.has("peerPayName")) {
            queryPeerPayDetailResponse.getString("peerPayName");
        }
        if (queryPeerPayDetailResponse.has("payMoney")) {
            // payMoney is stored as the raw string, without the currency-suffix stripping that
            // other jobs apply to amounts.
            this.peerPayDetail.payMoney = queryPeerPayDetailResponse.getString("payMoney");
        }
        if (queryPeerPayDetailResponse.has("buyerName")) {
            this.peerPayDetail.buyerName = queryPeerPayDetailResponse.getString("buyerName");
        }
        if (queryPeerPayDetailResponse.has("buyerLoginId")) {
            this.peerPayDetail.buyerLoginId = queryPeerPayDetailResponse.getString("buyerLoginId");
        }
        if (queryPeerPayDetailResponse.has("applyMessage")) {
            this.peerPayDetail.applyMessage = queryPeerPayDetailResponse.getString("applyMessage");
        }
    }
}
