/*
 * Builds a payment request for a trade that always carries the client id, the password, a Y/N
 * coupon flag, the coupon amount and katongId. A null amount or katongId is sent as an empty
 * string, so every key is present. A private flag switches the operation to pucPay, which sends
 * the same number under billNO. The public constructor always leaves that flag false. Responses
 * are not read.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class TradePayJob extends BaseJob
{
    private final String tradeNo;
    private final String payPassword;
    private final boolean useCoupon;
    private final String couponAmount;
    private final String katongId;

    /**
     * Only the private constructor can set this; through the public constructor it stays false.
     */
    private boolean isPucPay = false;

    public TradePayJob(String tradeNo, String payPassword, boolean useCoupon, String couponAmount, String katongId)
    {
        this(tradeNo, payPassword, useCoupon, couponAmount, katongId, false);
    }

    private TradePayJob(String tradeNo, String payPassword,
            boolean useCoupon, String couponAmount, String katongId,
            boolean isPucPay)
    {
        this.tradeNo = tradeNo;
        this.payPassword = payPassword;
        this.useCoupon = useCoupon;
        this.couponAmount = couponAmount;
        this.katongId = katongId;
        this.isPucPay = isPucPay;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        // The flag changes both the operation type and the key name for the same value. For
        // example, tradeNo "123" is sent as billNO "123" under pucPay.
        if (!isPucPay)
        {
            request.put("operationType", "tradePay");
            request.put("tradeNo", tradeNo);
        }
        else
        {
            request.put("operationType", "pucPay");
            request.put("billNO", tradeNo);
        }
        request.put("clientID", deviceInfo.getClientId());
        request.put("payPassword", payPassword);
        // Sent as the text "Y" or "N" rather than as a boolean.
        if (useCoupon)
        {
            request.put("useCoupon", "Y");
        }
        else
        {
            request.put("useCoupon", "N");
        }
        // Null becomes "" so the key is always present, unlike the bill-number job, which omits
        // null values.
        if (couponAmount != null)
        {
            request.put("couponAmount", couponAmount);
        }
        else
        {
            request.put("couponAmount", "");
        }
        if (katongId != null)
        {
            request.put("katongId", katongId);
        }
        else
        {
            request.put("katongId", "");
        }
        return request;
    }

    public final void onSuccess(JsonObject response)
    {
    }

    public final void onFailure(JsonObject response)
    {
    }

    public final String getLoadingText()
    {
        return "交易处理中...";
    }

    public final String getJobName()
    {
        return "TradePayJob";
    }
}
