/*
 * Builds the login request and parses the reply. buildRequest fills a JSON object with the
 * account, password, login type, device details and optional check-code fields. onSuccess and
 * onFailure read the reply, copy the name, logon id and phone into SessionStore, and keep the
 * download URL, check-code data and version flag for callers such as handleResponse. Login state,
 * the phone number and the parsed trade list are static and shared by all instances until reset
 * clears them, together with the session and recharge-history singletons.
 */
package unnamed;

public final class LoginJob extends BaseJob {

	public static String NEW_VERSION_OPTIONAL = "1";

	public static String NEW_VERSION_FORCED = "2";

	private String loginAccount;

	private String loginPassword;

	/**
	 * Sent only when it is non-null and non-empty.
	 */
	private String checkCode = null;

	private String taobaoCheckCode = null;

    /**
     * The only constructor sets this to null, so buildRequest never adds accessPoint.
     */
    private final String accessPoint;

    private String channels;

    public static String getMobileNo(){
        return mobileNo;
    }

    private static boolean loggedIn = false;

    /**
     * Replaced by each successful reply that carries extraData; it becomes an empty array when
     * extraData has no trade list and is left as it was when extraData is absent.
     */
    private static TradeItem tradeList[]  = null;

    /**
     * Screen width and height are sent as strings. checkCodeId is added whenever it is non-null,
     * even if empty, unlike the two check codes, which must also be non-empty.
     */
    public final JsonObject buildRequest() throws JsonException{
        JsonObject json;
        String clientVersion;
        json = new JsonObject();
        json.put("operationType", "login");
        json.put("loginAccount", loginAccount);
        json.put("clientID", deviceInfo.getClientId());
        json.put("productID", deviceInfo.getProductId());
        clientVersion = deviceInfo.getProductVersion();
        json.put("productVersion", clientVersion);
        json.put("userAgent", deviceInfo.getUserAgent());
        json.put("screenWidth", String.valueOf(deviceInfo.getScreenWidth()));
        json.put("screenHigh", String.valueOf(deviceInfo.getScreenHeight()));
        json.put("loginPassword", loginPassword);
        json.put("loginType", loginType);
        if(accessPoint != null) {
	    json.put("accessPoint", accessPoint);
        }
        if ( extraParams != null )
            json.put("extraParam", extraParams);

        if (( checkCode != null ) && ( checkCode.length() != 0 ))
            json.put(Params.CHECK_CODE, checkCode);

        if (( taobaoCheckCode != null ) && ( taobaoCheckCode.length() != 0 ))
            json.put(Params.TAOBAO_CHECK_CODE, taobaoCheckCode);

        if (checkCodeId!=null){
            json.put("checkCodeId", checkCodeId);
        }
        json.put("channels", channels);
        return json;
    }

    public final void onSuccess(JsonObject json) throws JsonException{
        // Set before any field is read, so a later JsonException still leaves the session marked
        // as logged in.
        loggedIn = true;

        if (json.has("userName")){
            userName =json.getString("userName");
            SessionStore.getInstance().setRealName(userName);
        }
        if (json.has("logonId")){
            logonId  = json.getString("logonId");
            SessionStore.getInstance().setUserId(logonId);
        }
        // Removing the key changes the reply object itself, so later readers of the same object no
        // longer see it.
        if(json.has("extern_token")) {
            json.remove("extern_token");
        }
        if ( json.has("extraData") ) {
            String extraDataText = json.getString("extraData");
            // extraData arrives as a string that holds JSON and is parsed into its own object.
            extraData = new JsonObject(extraDataText);

            if ( extraData.has("totalCount") ) {
                totalCount = extraData.getInt("totalCount");
            }

            if(extraData.has("tradeTableList")){
                JsonArray array = extraData
                .getJsonArray("tradeTableList");
                // The array is sized from the list, so the loop fills every index; an empty list
                // gives a zero-length array.
                tradeList = new TradeItem[array.size()];

                for (int i = 0; i < array.size(); i++) {
                    JsonObject jsonObject = array.getJsonObject(i);
                    TradeItem item = new TradeItem();
                    item.tradeNo = jsonObject
                    .getString("tradeNO");
                    item.tradeStatus = jsonObject.getString("tradeStatus");
                    item.tradeStatusMemo = jsonObject.getString("tradeStatusMemo");
                    item.tradeTime = jsonObject.getString("tradeTime");
                    item.goodsName = jsonObject.getString("goodsName");
                    item.act = jsonObject.getString("act");
                    item.tradeMoney = stripCurrencySuffix(jsonObject.getString("tradeMoney"));
		    // buyer is optional; when it is absent, the item keeps its default value.
		    if ( jsonObject.has( "buyer" ) ){
                        item.buyer = jsonObject.getInt("buyer");
                    }

                    tradeList[i] = item;
                }
            } else {
                tradeList = new TradeItem[0];
            }
        }
        if (json.has("msgCount")){
            msgCount = json.getInt("msgCount");
        }
        if (json.has( "loginServerTime" )){
            loginServerTime = json.getString("loginServerTime");
        }
        if( json.has("mobileNo")){
            // Kept statically, so getMobileNo returns the last phone number received from any
            // instance.
            mobileNo = json.getString("mobileNo");
            SessionStore.getInstance().setPhone(mobileNo);
        }
        if (json.has("loginCheckCodeUrl")){
        	json.getString("loginCheckCodeUrl");
        }
        if (json.has("loginCheckCodeImg")){
            checkCodeImage= json.getString("loginCheckCodeImg" );
        }
        if (json.has("existNewVersion")) {
	    newVersionFlag = json.getString("existNewVersion");
        }
        if (json.has("currentProductVersion")) {
	    json.getString("currentProductVersion");
        }
        if ( json.has("downloadURL") ){
            // Returned by getDownloadUrl, which handleResponse reads for statuses 202 and 203.
            downloadUrl = json.getString("downloadURL");
        }

	if (json.has("checkCodeId")) {
	    checkCodeId = json.getString("checkCodeId");
	}
    }

    /**
     * Unlike onSuccess, this leaves loggedIn and the trade list unchanged and additionally keeps
     * checkCodeUrl and the logon id from a failed reply.
     */
    public final void onFailure(JsonObject json) throws JsonException{
        if ( json.has("downloadURL") ){
            downloadUrl = json.getString("downloadURL");
        }
        if(json.has("logonId")){
            logonId = json.getString("logonId");
            SessionStore.getInstance().setUserId(logonId);
        }
        if (json.has("loginCheckCodeUrl")){
	    json.getString("loginCheckCodeUrl");
        }
        if (json.has("loginCheckCodeImg" )){
            checkCodeImage= json.getString("loginCheckCodeImg" );
        }
        if (json.has("existNewVersion")) {
	    newVersionFlag = json.getString("existNewVersion");
        }
        if (json.has("checkCodeId")) {
	    checkCodeId = json.getString("checkCodeId");
        }
        if (json.has("checkCodeUrl")){
	    checkCodeUrl = json.getString("checkCodeUrl" );
        }
        if (json.has("currentProductVersion")) {
	    json.getString("currentProductVersion");
        }
    }

    public final String getJobName() {
        return "LoginJob";
    }

    /**
     * True after any successful login until reset is called.
     */
    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final String getServerTime() {
        return loginServerTime;
    }

    private String loginServerTime;

    public int msgCount;
    public String checkCodeUrl;
    /**
     * Stays 0 unless the reply's extraData includes totalCount.
     */
    public int totalCount = 0;
    public String newVersionFlag;
    private JsonObject extraData;
    private String logonId;
    private final String loginType;
    private String downloadUrl;

    private static String mobileNo;

    private String userName;

    private final JsonObject extraParams;
    private String checkCodeId ;
    private String checkCodeImage;

    public LoginJob(String loginName, String loginPassword,
	    String loginType, String deviceToken, JsonObject extraParams, String channels) {

        // The access point is fixed to null, and check codes are added later through the setters.
        this.loginAccount = loginName;
        this.loginPassword = loginPassword;
        this.loginType = loginType;
        this.accessPoint = null;
        this.extraParams = extraParams;
        this.channels = channels;
    }

    public final void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public final void setTaobaoCheckCode(String taobaoCheckCode) {
        this.taobaoCheckCode = taobaoCheckCode;
    }

    /**
     * Clears the static login state and nulls the session and recharge-history singleton
     * instances.
     */
    public static void reset() {
        loggedIn = false;
        tradeList = null;
        sessionId = null;
        SessionStore.instance = null;
        com.alipay.storage.RechargeHistory.instance = null;

    }

    public final String getLoadingText() {
        return "\u6b63\u5728\u767b\u5f55\uff0c\u8bf7\u7a0d\u5019...";
    }

    public final void setCheckCodeId(String checkCodeId) {
        this.checkCodeId = checkCodeId;
    }

    public final String getCheckCodeImage(){
        return checkCodeImage;
    }

    public final String getCheckCodeId(){
        return checkCodeId;
    }
}
