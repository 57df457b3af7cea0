package unnamed;

public interface HttpConnector {
	HttpResponse post(String url, byte[] body);

	HttpResponse get(String url);

	void clearCookies();

	void setUseWapProxy(boolean wap);
}
