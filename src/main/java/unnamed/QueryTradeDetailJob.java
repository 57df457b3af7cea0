/*
 * Asks the server for one trade's details by trade number, sending device and screen fields along
 * with it. onSuccess turns the reply into either a PaidTradeDetail or an UnpaidTradeDetail,
 * depending on the reply's paid flag. Status fields shared by both cases land in public fields on
 * the job. Only one detail object is built per reply, so callers check isPaid and then use the
 * matching getter; the other getter returns whatever that field held before, null on a new job.
 */
package unnamed;

public final class QueryTradeDetailJob extends BaseJob
{
    private final String tradeNo;
    /**
     * This stays false unless the reply carries "paid" equal to 1. A reply with no paid key is
     * therefore parsed as unpaid.
     */
    private boolean paid;
    public UnpaidTradeDetail unpaidDetail;
    private PaidTradeDetail paidDetail;
    public String tradeStatus;
    public String tradeStatusMemo;
    public String peerPayStatusMemo;
    public String act;
    
    public QueryTradeDetailJob(final String tradeNo) {
        // tradeStatus and tradeStatusMemo start as empty strings and keep that value when the
        // reply omits them. peerPayStatusMemo and act stay null in that case.
        this.tradeStatus = "";
        this.tradeStatusMemo = "";
        this.tradeNo = tradeNo;
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject queryTradeDetailRequest;
        (queryTradeDetailRequest = new JsonObject()).put("operationType", "queryTradeDetail");
        queryTradeDetailRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        queryTradeDetailRequest.put("productID", BaseJob.deviceInfo.getProductId());
        queryTradeDetailRequest.put("productVersion", BaseJob.deviceInfo.getProductVersion());
        queryTradeDetailRequest.put("userAgent", BaseJob.deviceInfo.getUserAgent());
        // Both screen sizes are sent as decimal strings, with the height under the key
        // "screenHigh".
        queryTradeDetailRequest.put("screenWidth", String.valueOf(BaseJob.deviceInfo.getScreenWidth()));
        queryTradeDetailRequest.put("screenHigh", String.valueOf(BaseJob.deviceInfo.getScreenHeight()));
        queryTradeDetailRequest.put("tradeNO", this.tradeNo);
        return queryTradeDetailRequest;
    }
    
    public final String getJobName() {
        return "QueryTradeDetailJob";
    }
    
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject jsonObject) throws JsonException {
        if (jsonObject.has("paid")) {
            // Only the integer 1 counts as paid. A value of 0, or any other number, gives false.
            this.paid = (jsonObject.getInt("paid") == 1);
        }
        if (jsonObject.has("buyer")) {
            jsonObject.getInt("buyer");
        }
        if (jsonObject.has("tradeStatus")) {
            this.tradeStatus = jsonObject.getString("tradeStatus");
        }
        if (jsonObject.has("tradeStatusMemo")) {
            this.tradeStatusMemo = jsonObject.getString("tradeStatusMemo");
        }
        if (jsonObject.has("peerPayStatus")) {
            jsonObject.getString("peerPayStatus");
        }
        if (jsonObject.has("peerPayStatusMemo")) {
            this.peerPayStatusMemo = jsonObject.getString("peerPayStatusMemo");
        }
        if (jsonObject.has("act")) {
            this.act = jsonObject.getString("act");
        }
        // For example, a reply with "paid":1 fills paidDetail and leaves unpaidDetail untouched.
        // With "paid":0, or with no paid key, only unpaidDetail is built.
        if (this.paid) {
            this.paidDetail = new PaidTradeDetail();
            if (jsonObject.has("tradeNO")) {
                this.paidDetail.tradeNo = jsonObject.getString("tradeNO");
            }
            if (jsonObject.has("goodsName")) {
                this.paidDetail.goodsName = jsonObject.getString("goodsName");
            }
            if (jsonObject.has("tradeMoney")) {
                // Money values pass through BaseJob.stripCurrencySuffix before storing, as do
                // logisticsFee, payMoney and balance. couponAmount is stored exactly as received.
                this.paidDetail.tradeMoney = BaseJob.stripCurrencySuffix(jsonObject.getString("tradeMoney"));
            }
            if (jsonObject.has("tradeTime")) {
                this.paidDetail.tradeTime = jsonObject.getString("tradeTime");
            }
            if (jsonObject.has("tradeType")) {
                this.paidDetail.tradeType = jsonObject.getString("tradeType");
            }
            if (jsonObject.has("sellerName")) {
                this.paidDetail.sellerName = jsonObject.getString("sellerName");
            }
            if (jsonObject.has("sellerAccount")) {
                jsonObject.getString("sellerAccount");
            }
            if (jsonObject.has("logisticsType")) {
                this.paidDetail.logisticsType = jsonObject.getString("logisticsType");
            }
            if (jsonObject.has("logisticsid")) {
                // The reply key here is the lower-case "logisticsid", unlike the camel-case field
                // it fills.
                this.paidDetail.logisticsId = jsonObject.getString("logisticsid");
            }
            if (jsonObject.has("buyerAddress")) {
                this.paidDetail.buyerAddress = jsonObject.getString("buyerAddress");
            }
            if (jsonObject.has("logisticsFee")) {
                this.paidDetail.logisticsFee = BaseJob.stripCurrencySuffix(jsonObject.getString("logisticsFee"));
            }
            if (jsonObject.has("logisticsName")) {
                this.paidDetail.logisticsName = jsonObject.getString("logisticsName");
            }
            if (jsonObject.has("logisticsPhone")) {
                jsonObject.getString("logisticsPhone");
            }
            if (jsonObject.has("logisticsMemo")) {
                jsonObject.getString("logisticsMemo");
            }
            if (jsonObject.has("bizType")) {
                jsonObject.getString("bizType");
            }
            if (jsonObject.has("pointMoney")) {
                jsonObject.getString("pointMoney");
            }
        }
        else {
            // Besides the trade fields, the unpaid branch keeps the balance, the RSA key and
            // timestamp sent as rsaPK and rsaTS, the coupon fields and the katongList entries.
            this.unpaidDetail = new UnpaidTradeDetail();
            if (jsonObject.has("tradeNO")) {
                this.unpaidDetail.tradeNo = jsonObject.getString("tradeNO");
            }
            if (jsonObject.has("act")) {
                jsonObject.getString("act");
            }
            if (jsonObject.has("goodsName")) {
                this.unpaidDetail.goodsName = jsonObject.getString("goodsName");
            }
            if (jsonObject.has("partnerName")) {
                jsonObject.getString("partnerName");
            }
            if (jsonObject.has("sellerName")) {
                this.unpaidDetail.sellerName = jsonObject.getString("sellerName");
            }
            if (jsonObject.has("sellerAccount")) {
                jsonObject.getString("sellerAccount");
            }
            if (jsonObject.has("payMoney")) {
                this.unpaidDetail.payMoney = BaseJob.stripCurrencySuffix(jsonObject.getString("payMoney"));
            }
            if (jsonObject.has("balance")) {
                this.unpaidDetail.balance = BaseJob.stripCurrencySuffix(jsonObject.getString("balance"));
            }
            if (jsonObject.has("rsaPK")) {
                this.unpaidDetail.rsaPublicKey = jsonObject.getString("rsaPK");
            }
            if (jsonObject.has("rsaTS")) {
                this.unpaidDetail.rsaTimestamp = jsonObject.getString("rsaTS");
            }
            if (jsonObject.has("supportedByCoupon")) {
                // This is true only for the exact string "true". Values such as "TRUE" or "1" give
                // false.
                this.unpaidDetail.supportedByCoupon = jsonObject.getString("supportedByCoupon").equals("true");
            }
            if (jsonObject.has("couponAmount")) {
                this.unpaidDetail.couponAmount = jsonObject.getString("couponAmount");
            }
            if (jsonObject.has("tradeType")) {
                this.unpaidDetail.tradeType = jsonObject.getString("tradeType");
            }
            if (jsonObject.has("tradeStatus")) {
                jsonObject.getString("tradeStatus");
            }
            if (jsonObject.has("tradeTime")) {
                this.unpaidDetail.tradeTime = jsonObject.getString("tradeTime");
            }
            if (jsonObject.has("katongList")) {
                final JsonArray katongArray;
                // The array is allocated only for a non-empty list. An empty katongList leaves
                // unpaidDetail.katongList unassigned, and the loop below runs zero times.
                if ((katongArray = jsonObject.getJsonArray("katongList")).size() != 0) {
                    this.unpaidDetail.katongList = new NamedItem[katongArray.size()];
                }
                for (int index = 0; index < katongArray.size(); ++index) {
                    final JsonObject katongObject = katongArray.getJsonObject(index);
                    final NamedItem namedItem = new NamedItem();
                    // Each entry's id comes from "Id" with a capital I, and its display name comes
                    // from "desc".
                    if (katongObject.has("Id")) {
                        namedItem.id = katongObject.getString("Id");
                    }
                    if (katongObject.has("channelState")) {
                        katongObject.getString("channelState");
                    }
                    if (katongObject.has("desc")) {
                        namedItem.name = katongObject.getString("desc");
                    }
                    // Entries keep their reply order: a two-entry list fills katongList[0] and
                    // katongList[1].
                    this.unpaidDetail.katongList[index] = namedItem;
                }
            }
            if (jsonObject.has("channelState")) {
                jsonObject.getInt("channelState");
            }
        }
    }
    
    /**
     * Reflects the most recent onSuccess. Before any reply has been parsed, it is false.
     */
    public final boolean isPaid() {
        return this.paid;
    }
    
    public final UnpaidTradeDetail getUnpaidDetail() {
        return this.unpaidDetail;
    }
    
    public final PaidTradeDetail getPaidDetail() {
        return this.paidDetail;
    }
}
