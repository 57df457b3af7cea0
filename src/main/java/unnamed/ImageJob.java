package unnamed;

import java.io.IOException;

public final class ImageJob extends HttpTask {
	public byte[] imageData;

	public ImageJob(String url) {
		super(url, true);
	}

	public final byte[] buildBody() {
		return null;
	}

	public final void handleResponse(HttpResponse response) throws IOException {
		if (response.getData() == null || !"200".equals(response.getStatus()))
			throw new IOException("获取淘宝验证码失败");
		imageData = response.getData();
		notifyFinished(this);
	}

	public final String toString() {
		return "ImageJob";
	}
}
