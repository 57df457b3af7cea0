/*
 * Builds a prektDeposit request that holds only the client ID. A successful reply fills the RSA
 * key and timestamp, the current balance with its currency suffix stripped by BaseJob, and an
 * array of CardInfo built from ktDepositList. The getters expose these values after onSuccess.
 * Before it runs, or when a key is absent, they return null.
 */
package unnamed;

public final class PrektDepositJob extends BaseJob
{
    private CardInfo[] bankItems;
    private String rsaTimestamp;
    private String rsaPublicKey;
    private String currentBalance;
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject prektDepositRequest;
        (prektDepositRequest = new JsonObject()).put("operationType", "prektDeposit");
        prektDepositRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        return prektDepositRequest;
    }
    
    public final String getJobName() {
        return "PrektDepositJob";
    }
    
    /**
     * Failure replies are ignored and leave every field as it was.
     */
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject prektDepositResponse) throws JsonException {
        if (prektDepositResponse.has("rsaPK")) {
            this.rsaPublicKey = prektDepositResponse.getString("rsaPK");
        }
        if (prektDepositResponse.has("rsaTS")) {
            this.rsaTimestamp = prektDepositResponse.getString("rsaTS");
        }
        if (prektDepositResponse.has("currentBalance")) {
            this.currentBalance = BaseJob.stripCurrencySuffix(prektDepositResponse.getString("currentBalance"));
        }
        if (prektDepositResponse.has("ktDepositList")) {
            final JsonArray jsonArray = prektDepositResponse.getJsonArray("ktDepositList");
            // The array is sized to the list, so an empty list gives a zero-length array, while a
            // reply with no list key leaves the field null.
            this.bankItems = new CardInfo[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); ++i) {
                final JsonObject jsonObject;
                final CardInfo bankItem = new CardInfo();
                // Each entry maps ktBankId to code, ktBankName to name and ktShortCode to number;
                // a missing key leaves that CardInfo field at its default.
                if ((jsonObject = jsonArray.getJsonObject(i)).has("ktBankId")) {
                    bankItem.code = jsonObject.getString("ktBankId");
                }
                if (jsonObject.has("ktBankName")) {
                    bankItem.name = jsonObject.getString("ktBankName");
                }
                if (jsonObject.has("ktShortCode")) {
                    bankItem.number = jsonObject.getString("ktShortCode");
                }
                this.bankItems[i] = bankItem;
            }
        }
    }
    
    public final CardInfo[] getBankItems() {
        return this.bankItems;
    }
    
    public final String getRsaTimestamp() {
        return this.rsaTimestamp;
    }
    
    public final String getRsaPublicKey() {
        return this.rsaPublicKey;
    }
    
    public final String getCurrentBalance() {
        return this.currentBalance;
    }
    
    public final String getLoadingText() {
        return "\u8fdb\u5165\u5361\u901a\u5145\u503c\u9875\u9762\u4e2d ...";
    }
}
