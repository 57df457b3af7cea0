package unnamed;

public final class ClientIdentity {
	private final String url;

	public ClientIdentity(String gatewayUrl) {
		url = gatewayUrl;
	}

	public String getDeviceId() {
		return url;
	}

	public String getBaseUrl() {
		return url;
	}

	public String getServerUrl() {
		return url;
	}
}
