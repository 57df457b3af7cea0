package unnamed;

import org.bouncycastle.util.encoders.Base64;

public final class CodecUtil {
	public static byte[] decodeBytes(byte[] raw) {
		return Base64.encode(raw);
	}

	public static byte[] encodeBytes(byte[] base64) {
		return Base64.decode(base64);
	}

	public static byte[] decodeText(String base64) {
		return Base64.decode(base64);
	}
}
