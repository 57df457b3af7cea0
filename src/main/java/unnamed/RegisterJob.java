/*
 * Submits a registration with the phone number, real name, check code and both passwords passed to
 * the constructor. The success handler stores nothing. The failure handler keeps the RSA key, RSA
 * timestamp and check code from the reply, which callers read through the getters after a failed
 * attempt.
 */
package unnamed;

public final class RegisterJob extends BaseJob
{
    private final String phoneNo;
    private final String realName;
    private final String checkCode;
    private final String loginPassword;
    private final String payPassword;
    private String rsaPublicKey;
    private String rsaTimestamp;
    /**
     * Kept apart from checkCode, which holds the value sent; this field holds the value returned
     * by a failure reply.
     */
    private String responseCheckCode;
    
    public RegisterJob(final String phoneNo, final String realName, final String checkCode, final String loginPassword, final String payPassword) {
        this.phoneNo = phoneNo;
        this.realName = realName;
        this.checkCode = checkCode;
        this.loginPassword = loginPassword;
        this.payPassword = payPassword;
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject registerRequest;
        (registerRequest = new JsonObject()).put("operationType", "register");
        registerRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        // The request key is phoneNO with capital letters, unlike the field name.
        registerRequest.put("phoneNO", this.phoneNo);
        registerRequest.put("realName", this.realName);
        registerRequest.put("checkCode", this.checkCode);
        registerRequest.put("loginPassword", this.loginPassword);
        registerRequest.put("payPassword", this.payPassword);
        return registerRequest;
    }
    
    public final String getJobName() {
        return "RegisterJob";
    }
    
    /**
     * Success leaves the RSA and returned check code fields unchanged.
     */
    public final void onSuccess(final JsonObject registerResponse) throws JsonException {
        if (registerResponse.has("smsCode")) {
            registerResponse.getString("smsCode");
        }
        if (registerResponse.has("smsContent")) {
            registerResponse.getString("smsContent");
        }
    }
    
    /**
     * Each value is replaced only when present, so a key missing from a later failure keeps the
     * earlier value; all three getters return null until a failure reply supplies them.
     */
    public final void onFailure(final JsonObject registerResponse) throws JsonException {
        if (registerResponse.has("rsaPK")) {
            this.rsaPublicKey = registerResponse.getString("rsaPK");
        }
        if (registerResponse.has("rsaTS")) {
            this.rsaTimestamp = registerResponse.getString("rsaTS");
        }
        if (registerResponse.has("checkCode")) {
            this.responseCheckCode = registerResponse.getString("checkCode");
        }
        if (registerResponse.has("smsCode")) {
            registerResponse.getString("smsCode");
        }
        if (registerResponse.has("smsContent")) {
            registerResponse.getString("smsContent");
        }
    }
    
    public final String getRsaPublicKey() {
        return this.rsaPublicKey;
    }
    
    public final String getRsaTimestamp() {
        return this.rsaTimestamp;
    }
    
    public final String getResponseCheckCode() {
        return this.responseCheckCode;
    }
    
    public final String getLoadingText() {
        return "\u7533\u8bf7\u5904\u7406\u4e2d...";
    }
}
