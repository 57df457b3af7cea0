package unnamed;

public final class ImageResponse extends HttpTask {
	private final Object key;
	public byte[] data;

	public ImageResponse(String url, Object key) {
		super(url, true);
		this.key = key;
	}

	public Object getKey() {
		return key;
	}

	public byte[] buildBody() {
		return null;
	}

	public void handleResponse(HttpResponse r) {
		data = r.getData();
		notifyFinished(this);
	}
}
