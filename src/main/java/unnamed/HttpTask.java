package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class HttpTask implements JobResponse {
	private String url;
	private final boolean get;
	private Object owner;
	private String loadingText = "正在加载，请稍候...";
	private boolean ready = true;
	private String failure;

	public HttpTask(String url, boolean get) {
		this.url = url;
		this.get = get;
	}

	public abstract byte[] buildBody() throws UnsupportedEncodingException, EncodingException, JsonException;

	public abstract void handleResponse(HttpResponse response) throws IOException, EncodingException, JsonException;

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}

	public final boolean isGet() {
		return get;
	}

	public final void setOwner(Object owner) {
		this.owner = owner;
	}

	public final void notifyFinished(Object job) {
		if (owner instanceof EventListener)
			((EventListener) owner).onEvent(job);
	}

	public String getLoadingText() {
		return loadingText;
	}

	public final void setLoadingText(String text) {
		loadingText = text;
	}

	public String getHint() {
		return "";
	}

	final void setFailure(String msg) {
		ready = msg == null;
		failure = msg;
	}

	public final boolean isReady() {
		return ready;
	}

	public boolean isRetryable() {
		return true;
	}

	public String getMessage() {
		return !ready || !(this instanceof BaseJob) ? failure : ((BaseJob) this).getMemo();
	}
}
