package unnamed;

public interface HttpConnector {
	HttpResponse post(String url, byte[] body);

	HttpResponse open(String url);

	void release();

	void setKeepAlive(boolean wap);

	void setWap(boolean wap);

	void setWapMode(boolean wap);
}
