package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Base64;

public final class SessionCipher {
	private final byte[] key;

	public SessionCipher(String secretKey) {
		key = secretKey == null ? null : secretKey.getBytes();
	}

	private static final SecureRandom random = new SecureRandom();

	// a fresh IV for each message goes in front of its cipher text
	private byte[] run(boolean encrypt, byte[] iv, byte[] in) throws EncodingException {
		BufferedBlockCipher c = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
		c.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
		byte[] out = new byte[c.getOutputSize(in.length)];
		try {
			int n = c.processBytes(in, 0, in.length, out, 0);
			n += c.doFinal(out, n);
			byte[] r = new byte[n];
			System.arraycopy(out, 0, r, 0, n);
			return r;
		} catch (Exception e) {
			throw new EncodingException(e.getMessage());
		}
	}

	public String encrypt(String text) throws EncodingException {
		if (key == null)
			return text;
		try {
			byte[] iv = new byte[16];
			random.nextBytes(iv);
			byte[] body = run(true, iv, text.getBytes("UTF-8"));
			byte[] out = new byte[16 + body.length];
			System.arraycopy(iv, 0, out, 0, 16);
			System.arraycopy(body, 0, out, 16, body.length);
			return new String(Base64.encode(out));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new EncodingException(e.getMessage());
		}
	}

	public String decrypt(String text) throws EncodingException {
		if (key == null)
			return text;
		try {
			byte[] in = Base64.decode(text.trim());
			byte[] iv = new byte[16], body = new byte[in.length - 16];
			System.arraycopy(in, 0, iv, 0, 16);
			System.arraycopy(in, 16, body, 0, body.length);
			return new String(run(false, iv, body), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new EncodingException(e.getMessage());
		} catch (RuntimeException e) {
			throw new EncodingException(e.getMessage());
		}
	}
}
