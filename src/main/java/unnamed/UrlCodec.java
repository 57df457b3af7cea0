package unnamed;

import java.io.UnsupportedEncodingException;

public final class UrlCodec {
	public static String encode(String s) throws UnsupportedEncodingException {
		byte[] b = s.getBytes("UTF-8");
		StringBuffer sb = new StringBuffer(b.length * 3);
		for (int i = 0; i < b.length; i++) {
			int c = b[i] & 0xff;
			if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || "-_.*".indexOf(c) >= 0)
				sb.append((char) c);
			else if (c == ' ')
				sb.append('+');
			else
				sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
		}
		return sb.toString();
	}
}
