package unnamed;

public final class ClientInfo {
	private final String clientId, version;

	public ClientInfo(String imei, String imsi, String version) {
		clientId = imei + "|" + imsi;
		this.version = version;
	}

	public String getClientId() {
		return clientId;
	}

	public String getDeviceId() {
		return clientId;
	}

	public String getProductId() {
		return "ALIPAY_WALLET_J2ME";
	}

	public String getProductCode() {
		return getProductId();
	}

	public String getProductVersion() {
		return version;
	}

	public String getVersion() {
		return version;
	}

	public String getUserAgent() {
		String p = System.getProperty("microedition.platform");
		return p != null ? p : "MIDP-2.0";
	}

	public String getPlatform() {
		return getUserAgent();
	}

	public int getScreenWidth() {
		return Display.getInstance().getDisplayWidth();
	}

	public int getLevel() {
		return getScreenWidth();
	}

	public int getScreenHeight() {
		return Display.getInstance().getDisplayHeight();
	}

	public int getMode() {
		return getScreenHeight();
	}
}
