/*
 * Asks the server to confirm one bill and keeps the charge details from its reply. buildRequest
 * sends the bill id, and onSuccess reads the reply in two layers: a nested JSON document carried
 * as the "content" string supplies the region, unit, amount and a list of label/content pairs,
 * while top-level keys supply the RSA fields and the katong list. Results appear only in fields
 * and getters, which return null until onSuccess has filled them; onFailure leaves everything
 * untouched.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class ConfirmBillInfoJob extends BaseJob
{
    private String billId;

    /**
     * Stays null when the reply has no "katongList" key or an empty one; otherwise it holds one
     * entry per array element.
     */
    public NamedItem[] katongList;

    /**
     * Set only when the reply carries "rsaPK", so a reply without it keeps any earlier value;
     * rsaTs follows the same rule with "rsaTS".
     */
    public String rsaPk;

    public String rsaTs;

    private String chargeUnit;

    private String chargeRegion;

    private String chargeAmount;

    /**
     * Parallel to the reply's "chargeUserInfo" array: each element's "label" becomes the name and
     * its "content" the value.
     */
    private NameValue[] chargeUserInfos;

    private boolean supportSecurityPay;

    public ConfirmBillInfoJob(String billId, boolean supportSecurityPay)
    {
        this.billId = billId;
        this.supportSecurityPay = supportSecurityPay;
        this.supportSecurityPay = false;
    }

    public JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "confirmBillInfo");
        request.put("clientID", deviceInfo.getClientId());
        request.put("billId", this.billId);
        // The flag goes out as the text "True" or "False", not as a JSON boolean.
        request.put("isSupportSecurityPay", this.supportSecurityPay ? "True"
                : "False");
        return request;
    }

    public void onFailure(JsonObject response)
    {
    }

    public void onSuccess(JsonObject response) throws JsonException
    {
        // "content" is itself JSON text and is parsed a second time below; when it is empty, none
        // of the charge fields are touched.
        String content = response.optString("content");
        if (content != null)
        {
            if (!content.equals(""))
            {
                JsonObject contentjo = new JsonObject(content);
                this.chargeRegion = contentjo.optString("chargeRegion");

                this.chargeUnit = contentjo.optString("chargeUnit");

                this.chargeAmount = contentjo.optString("chargeAmount");

                JsonArray billInfo = contentjo.optArray("billInfo");
                if (billInfo != null)
                {
                    StringBuffer chargeInfos = new StringBuffer();
                    for (int i = 0; i < billInfo.length(); i++)
                    {
                        chargeInfos.append(billInfo.getString(i) + "\n");
                    }
                    if (chargeInfos.length() > 0)
                    {
                        String chargeInfo = chargeInfos.toString();
                    }
                }
                JsonArray chargeUserInfo = contentjo.optArray("chargeUserInfo");
                if (chargeUserInfo != null)
                {
                    // Sized to the array length and filled in order; getObject is used, so every
                    // element is expected to be an object.
                    this.chargeUserInfos = new NameValue[chargeUserInfo.length()];
                    for (int i = 0; i < chargeUserInfo.length(); i++)
                    {
                        this.chargeUserInfos[i] = new NameValue();
                        JsonObject chargeUser = chargeUserInfo.getObject(i);
                        this.chargeUserInfos[i].name = chargeUser
                                .optString("label");
                        this.chargeUserInfos[i].value = chargeUser
                                .optString("content");
                    }
                }
            }
        }
        if (response.has("supportedByCoupon"))
        {
            String hasCoupon = response.optString("supportedByCoupon");
            hasCoupon.equalsIgnoreCase("true");
        }

        if (response.has("couponAmount"))
        {
            String couponAmount = response.optString("couponAmount");
        }

        if (response.has("rsaPK"))
        {
            this.rsaPk = response.optString("rsaPK");
        }

        if (response.has("rsaTS"))
        {
            this.rsaTs = response.optString("rsaTS");
        }

        if (response.has("katongList"))
        {
            JsonArray katongArray = response.getArray("katongList");
            // An empty array leaves katongList unallocated; the loop below then runs zero times,
            // so no write reaches the null array. Three elements give an array of three, each
            // filled at its own index.
            if (katongArray.length() != 0)
            {
                this.katongList = new NamedItem[katongArray.length()];
            }
            for (int i = 0; i < katongArray.length(); i++)
            {
                JsonObject objKatong = katongArray.getObject(i);
                NamedItem item = new NamedItem();

                // "Id" and "desc" are both optional; a missing key leaves that field of the item
                // at its default.
                if (objKatong.has("Id"))
                {
                    item.id = objKatong.getString("Id");
                }
                if (objKatong.has("channelState"))
                {
                    objKatong.getString("channelState");
                }
                if (objKatong.has("desc"))
                {
                    item.name = objKatong.getString("desc");
                }
                this.katongList[i] = item;
            }

        }
    }

    /**
     * Returns null until a reply with non-empty content has been parsed.
     */
    public String getChargeRegion()
    {
        return this.chargeRegion;
    }

    public String getChargeUnit()
    {
        return this.chargeUnit;
    }

    public String getChargeAmount()
    {
        return this.chargeAmount;
    }

    public NameValue[] getChargeUserInfos()
    {
        return this.chargeUserInfos;
    }

    public String getJobName()
    {
        return "PucPayConfirmBillInfoJob";
    }
}
