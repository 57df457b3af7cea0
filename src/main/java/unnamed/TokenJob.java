package unnamed;

import java.io.IOException;

public final class TokenJob extends HttpTask {
	public byte[] captchaData;

	public TokenJob(String url) {
		super(url, true);
	}

	public final byte[] buildBody() {
		return null;
	}

	public final void handleResponse(HttpResponse response) throws IOException {
		if (response.getData() == null || !"200".equals(response.getEncoding()))
			throw new IOException("获取淘宝验证码失败");
		captchaData = response.getData();
		notifyFinished(this);
	}

	public final String toString() {
		return "TokenJob";
	}
}
