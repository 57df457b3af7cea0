package unnamed;

public final class ClientIdentity {
	private final String url;

	public ClientIdentity(String gatewayUrl) {
		url = gatewayUrl;
	}

	public String getGatewayUrl() {
		return url;
	}
}
