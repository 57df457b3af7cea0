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

	public String getProductId() {
		return "ALIPAY_WALLET_J2ME";
	}

	public String getProductVersion() {
		return version;
	}

	public String getUserAgent() {
		String p = System.getProperty("microedition.platform");
		return p != null ? p : "MIDP-2.0";
	}

	public int getScreenWidth() {
		return Display.getInstance().getDisplayWidth();
	}

	public int getScreenHeight() {
		return Display.getInstance().getDisplayHeight();
	}
}
