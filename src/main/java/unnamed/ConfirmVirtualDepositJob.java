/*
 * Sends a confirmVirtualDeposit request with the client id, the inherited session id, the account
 * number, the item id, the face value and a numeric type. On success it stores the account number,
 * product name, price and trade number that the server returns. The type decides whether extra ids
 * go out, since only type 2 may add the sku and section ids. Failure responses are ignored, so the
 * result getters return null before any successful response.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class ConfirmVirtualDepositJob extends BaseJob
{
    private String tradeNo;

    private String productName;

    private String resultAccountNo;

    private String price;

    /**
     * Only the value 2 enables the optional sku and section ids; any other value sends just the
     * base fields.
     */
    private int type;

    private String accountNo;

    private String itemId;

    private String faceValue;

    private String skuId;

    private String fstSectionId;

    private String secSectionId;

    public ConfirmVirtualDepositJob(final int type, final String accountNo,
            final String itemId, final String faceValue, final String skuId,
            final String fstSectionId, final String secSectionId)
    {
        this.type = type;
        this.accountNo = accountNo;
        this.itemId = itemId;
        this.faceValue = faceValue;
        this.skuId = skuId;
        this.fstSectionId = fstSectionId;
        this.secSectionId = secSectionId;
    }

    public JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "confirmVirtualDeposit");
        request.put("clientID", deviceInfo.getClientId());
        request.put("sessionId", sessionId);
        request.put("accountNo", this.accountNo);
        request.put("itemId", this.itemId);
        request.put("faceValue", this.faceValue);
        // Goes in as a number, unlike most other values in these requests, which are strings.
        request.put("type", this.type);
        // sku and section ids are only sent for type 2
        if (this.type == 2)
        {
            // Null and empty ids are both left out rather than sent blank. For example, type 2
            // with skuId "" and fstSectionId "a" adds only fstSectionId.
            if (this.skuId != null && !this.skuId.equals(""))
            {
                request.put("skuId", this.skuId);
            }
            if (this.fstSectionId != null && !this.fstSectionId.equals(""))
            {
                request.put("fstSectionId", this.fstSectionId);
            }
            if (this.secSectionId != null && !this.secSectionId.equals(""))
            {
                request.put("secSectionId", this.secSectionId);
            }
        }
        return request;
    }

    public void onSuccess(JsonObject response)
    {
        // Kept apart from the requested accountNo, so both the account that was sent and the one
        // the server returned stay available.
        this.resultAccountNo = response.optString("accountNo");
        this.productName = response.optString("productName");
        this.price = response.optString("price");
        this.tradeNo = response.optString("tradeNo");
    }

    /**
     * Nothing is read here, so the result fields keep their earlier values.
     */
    public void onFailure(JsonObject response)
    {
    }

    public String getJobName()
    {
        return null;
    }

    public String getResultAccountNo()
    {
        return this.resultAccountNo;
    }

    public String getProductName()
    {
        return this.productName;
    }

    public String getPrice()
    {
        return this.price;
    }

    public String getTradeNo()
    {
        return this.tradeNo;
    }
}
