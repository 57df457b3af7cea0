package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HttpResponse {
	private final byte[] data;
	private final String status;

	public HttpResponse(InputStream in, int length, String status) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 ? length : 1024);
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		data = out.toByteArray();
		this.status = status;
	}

	public byte[] getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}
}
