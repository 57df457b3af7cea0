// Stand-in for the crypto library: buffered block cipher (hands on to bcprov BufferedBlockCipher).
package unnamed;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class BufferedCipher {
	final BufferedBlockCipher c;

	BufferedCipher(BufferedBlockCipher c) {
		this.c = c;
	}

	public void init(boolean encrypt, ParamsWithIV p) {
		c.init(encrypt, p.params);
	}

	public int getOutputSize(int len) {
		return c.getOutputSize(len);
	}

	public int processBytes(byte[] in, int off, int len, byte[] out, int outOff) {
		try {
			return c.processBytes(in, off, len, out, outOff);
		} catch (org.bouncycastle.crypto.DataLengthException e) {
			throw new DataLengthException(e.getMessage());
		}
	}

	public int doFinal(byte[] out, int off) throws InvalidCipherException {
		try {
			return c.doFinal(out, off);
		} catch (InvalidCipherTextException e) {
			throw new InvalidCipherException(e.getMessage());
		} catch (org.bouncycastle.crypto.DataLengthException e) {
			throw new DataLengthException(e.getMessage());
		}
	}
}
