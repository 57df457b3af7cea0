package unnamed;

public final class RechargeInfo extends BaseJob {
	private String phoneNumber;
	private String locale;
	private String corporation;
	private String[] locales = new String[0];
	private String[] corporations = new String[0];
	private Denomination[] denominations = new Denomination[0];
	private boolean[] soldOut = new boolean[0];

	public RechargeInfo(String phoneNumber, String locale, String corporation) {
		this.phoneNumber = phoneNumber;
		this.locale = locale;
		this.corporation = corporation;
	}

	public final JsonObject buildRequest() throws JsonException {
		JsonObject json = new JsonObject();
		json.put("operationType", "rechargeInfo");
		json.put("clientID", deviceInfo.getClientId());
		json.put("mobileNo", phoneNumber);
		if (locale != null)
			json.put("locale", locale);
		if (corporation != null)
			json.put("corporation", corporation);
		return json;
	}

	private static String[] strings(JsonObject json, String key) throws JsonException {
		if (!json.has(key))
			return new String[0];
		JsonArray a = json.getJsonArray(key);
		String[] s = new String[a.size()];
		for (int i = 0; i < s.length; i++)
			s[i] = a.getString(i);
		return s;
	}

	public final void onSuccess(JsonObject json) throws JsonException {
		if (json.has("mobileNo"))
			phoneNumber = json.getString("mobileNo");
		locale = json.optString("locale");
		corporation = json.optString("corporation");
		locales = strings(json, "localeList");
		corporations = strings(json, "corporationList");
		if (!json.has("denominationList"))
			return;
		JsonArray list = json.getJsonArray("denominationList");
		denominations = new Denomination[list.size()];
		soldOut = new boolean[list.size()];
		for (int i = 0; i < list.size(); i++) {
			JsonObject o = list.getJsonObject(i);
			denominations[i] = new Denomination();
			denominations[i].amount = o.getInt("amount");
			denominations[i].price = stripCurrencySuffix(o.optString("price"));
			soldOut[i] = "true".equals(o.optString("outOfStock"));
		}
	}

	public final void onFailure(JsonObject json) {
	}

	public final String getJobName() {
		return "RechargeInfo";
	}

	private int indexOf(int amount) {
		for (int i = 0; i < denominations.length; i++)
			if (denominations[i].amount == amount)
				return i;
		return -1;
	}

	public final boolean isOutOfStock(int amount) {
		int i = indexOf(amount);
		return i < 0 || soldOut[i];
	}

	public final String getFee(int amount) {
		int i = indexOf(amount);
		return i < 0 ? "" : denominations[i].price;
	}

	public final Denomination[] getDenominations() {
		return denominations;
	}

	public final String getPhoneNumber() {
		return phoneNumber;
	}

	public final String[] getLocales() {
		return locales;
	}

	public final String getLocale() {
		return locale;
	}

	public final String[] getCorporations() {
		return corporations;
	}

	public final String getCorporation() {
		return corporation;
	}
}
