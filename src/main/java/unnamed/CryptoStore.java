package unnamed;

public final class CryptoStore {
	private final byte[] key;

	public CryptoStore(String secretKey) {
		key = secretKey == null ? null : secretKey.getBytes();
	}

	private byte[] run(boolean encrypt, byte[] in) throws EncodingException {
		BufferedCipher c = new PaddedBufferedCipher(new CbcBlockMode(new CipherEngine()));
		c.init(encrypt, new ParamsWithIV(new KeyParam(key), key));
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
			return new String(CodecUtil.decodeBytes(run(true, text.getBytes("UTF-8"))));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new EncodingException(e.getMessage());
		}
	}

	public String decrypt(String text) throws EncodingException {
		if (key == null)
			return text;
		try {
			return new String(run(false, CodecUtil.decodeText(text.trim())), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new EncodingException(e.getMessage());
		} catch (RuntimeException e) {
			throw new EncodingException(e.getMessage());
		}
	}
}
