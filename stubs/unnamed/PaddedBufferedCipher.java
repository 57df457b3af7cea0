// Stand-in for the crypto library: PKCS7-padded buffered cipher (hands on to bcprov PaddedBufferedBlockCipher).
package unnamed;

public class PaddedBufferedCipher extends BufferedCipher {
	public PaddedBufferedCipher(CbcBlockMode mode) {
		super(new org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher(mode.mode));
	}
}
