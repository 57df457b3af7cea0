/*
 * Server request that starts a mobile phone top-up for a number and amount. It parses the reply
 * into the key material and PreDepositResult needed to open the payment screen. PreDepositScreen
 * or MorePhoneBillListScreen creates the job and submits it to HttpWorker with itself as owner.
 * buildRequest produces the request body, and onSuccess fills rsaKey, rsaTimestamp and result. The
 * owning screen then reads them through the getters in its onOtherResponse. Those getters return
 * null until onSuccess has run.
 */
package unnamed;

public final class PreDeposit4MobileJob extends BaseJob
{
    private final String mobileNumber;

    /**
     * The denomination amount chosen on the screen, for example 50 or 100 from the fixed buttons.
     */
    private final int amount;

    private final String locale;

    private final String corporation;

    private PreDepositResult result;

    private String rsaKey;

    private String rsaTimestamp;

    public PreDeposit4MobileJob(final String mobileNumber, final int amount, final String locale, final String corporation)
    {
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.locale = locale;
        this.corporation = corporation;
    }

    public final JsonObject buildRequest() throws JobException
    {
        final JsonObject jsonObject;
        (jsonObject = new JsonObject()).put("operationType", "preDeposit4Mobile");
        jsonObject.put("clientID", BaseJob.deviceInfo.getClientId());
        jsonObject.put("toMobileNO", this.mobileNumber);
        // The amount is sent as a decimal string, so 50 becomes "50".
        jsonObject.put("toMobileAmount", String.valueOf(this.amount));
        // The locale and corporation keys are left out entirely when null rather than sent empty.
        if (this.locale != null)
        {
            jsonObject.put("locale", this.locale);
        }
        if (this.corporation != null)
        {
            jsonObject.put("corporation", this.corporation);
        }
        return jsonObject;
    }

    public final String getJobName()
    {
        return "PreDeposit4MobileJob";
    }

    public final void onFailure(final JsonObject jsonObject)
    {
    }

    public final void onSuccess(final JsonObject jsonObject) throws JobException
    {
        if (jsonObject.has("tradeNO"))
        {
            jsonObject.getString("tradeNO");
        }
        if (jsonObject.has("rsaPK"))
        {
            this.rsaKey = jsonObject.getString("rsaPK");
        }
        if (jsonObject.has("rsaTS"))
        {
            this.rsaTimestamp = jsonObject.getString("rsaTS");
        }
        if (jsonObject.has("goodsName"))
        {
            jsonObject.getString("goodsName");
        }
        this.result = new PreDepositResult();
        // tradeNO is read with optString, while the fields below use getString only after has
        // confirms the key is present.
        this.result.tradeNo = jsonObject.optString("tradeNO");
        if (jsonObject.has("toMobileAmount"))
        {
            // Money fields pass through stripCurrencySuffix before they are stored.
            this.result.rechargeAmount = BaseJob.stripCurrencySuffix(jsonObject.getString("toMobileAmount"));
        }
        if (jsonObject.has("toPayAmount"))
        {
            this.result.payAmount = BaseJob.stripCurrencySuffix(jsonObject.getString("toPayAmount"));
        }
        if (jsonObject.has("toMobileNO"))
        {
            this.result.mobileNo = jsonObject.getString("toMobileNO");
        }
        if (jsonObject.has("availableBalance"))
        {
            this.result.availableBalance = BaseJob.stripCurrencySuffix(jsonObject.getString("availableBalance"));
        }
        if (jsonObject.has("supportedByCoupon"))
        {
            // Only the exact, case-sensitive string "true" sets couponSupported to true. "TRUE" or
            // "1" set it false, and a missing key leaves it as constructed.
            this.result.couponSupported = jsonObject.getString("supportedByCoupon").equals("true");
        }
        if (jsonObject.has("couponAmount"))
        {
            this.result.couponAmount = BaseJob.stripCurrencySuffix(jsonObject.getString("couponAmount"));
        }
        if (jsonObject.has("katongList"))
        {
            final JsonArray array = jsonObject.getArray("katongList");
            // The array is allocated only for a non-empty list. An empty list leaves katongList as
            // PreDepositResult set it, and the loop below runs zero times.
            if (array.size() != 0)
            {
                this.result.katongList = new NamedItem[array.size()];
            }
            for (int i = 0; i < array.size(); ++i)
            {
                // Each element becomes a NamedItem at the same position i, with id from "Id" and
                // name from "desc". A missing key leaves that field unset.
                final JsonObject object = array.getObject(i);
                final NamedItem katongItem = new NamedItem();
                if (object.has("Id"))
                {
                    katongItem.id = object.getString("Id");
                }
                if (object.has("channelState"))
                {
                    object.getString("channelState");
                }
                if (object.has("desc"))
                {
                    katongItem.name = object.getString("desc");
                }
                this.result.katongList[i] = katongItem;
            }
        }
        if (jsonObject.has("channelState"))
        {
            jsonObject.remove("channelState");
        }
    }

    public final String getRsaKey()
    {
        return this.rsaKey;
    }

    public final String getRsaTimestamp()
    {
        return this.rsaTimestamp;
    }

    public final PreDepositResult getResult()
    {
        return this.result;
    }

    public final String getLoadingText()
    {
        return "\u8fdb\u5165\u652f\u4ed8\u9875\u9762\u4e2d...";
    }
}
