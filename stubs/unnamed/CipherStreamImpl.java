// Stand-in for the crypto library: PKCS#1 v1.5 encoding over RSA (hands on to bcprov PKCS1Encoding).
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;

public class CipherStreamImpl implements CipherStream {
	private final PKCS1Encoding enc;

	public CipherStreamImpl(CipherEngineImpl engine) {
		enc = new PKCS1Encoding(engine.engine);
	}

	public void init(boolean encrypt, CipherKey key) {
		enc.init(encrypt, key.key);
	}

	public byte[] processAll(byte[] in, int off, int len) throws InvalidCipherException {
		try {
			return enc.processBlock(in, off, len);
		} catch (InvalidCipherTextException e) {
			throw new InvalidCipherException(e.getMessage());
		}
	}
}
