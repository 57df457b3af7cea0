/*
 * Sends a bandingLoginId request that carries the given account, password and login type together
 * with the device's client, product, user agent and screen details. A reply needs no handling
 * beyond what the base class records.
 */
package unnamed;

public final class BindAccountJob extends BaseJob {
	private String loginAccount;
	private String loginPassword;
	private String loginType;
	public BindAccountJob(String loginAccount, String loginPassword, String loginType) {
		super();
		this.loginAccount = loginAccount;
		this.loginPassword = loginPassword;
		this.loginType = loginType;
	}

	@Override
	public JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
	 json.put("operationType","bandingLoginId");
	 json.put("loginAccount", loginAccount);
	 json.put("loginPassword", loginPassword);
	 json.put("loginType", loginType);
	 json.put("clientID",deviceInfo.getClientId());
	 json.put("productID",deviceInfo.getProductId());
	 json.put("productVersion", deviceInfo.getProductVersion());
	 json.put("userAgent",deviceInfo.getUserAgent());
	 // Screen sizes are sent as strings, and the height goes under the key screenHigh.
	 json.put("screenWidth",String.valueOf(deviceInfo.getScreenWidth()));
	 json.put("screenHigh",String.valueOf(deviceInfo.getScreenHeight()));

		return json;
	}

	@Override
	public void onSuccess(JsonObject json) {


	}

	@Override
	public void onFailure(JsonObject json) {
	}

	@Override
	public String getJobName() {
		return "BindingAccountJob";
	}
}
