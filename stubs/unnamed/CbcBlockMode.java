// Stand-in for the crypto library: CBC mode over a block engine (hands on to bcprov CBCBlockCipher).
package unnamed;

public class CbcBlockMode {
	final org.bouncycastle.crypto.BlockCipher mode;

	public CbcBlockMode(CipherEngine e) {
		mode = org.bouncycastle.crypto.modes.CBCBlockCipher.newInstance(e.engine);
	}
}
