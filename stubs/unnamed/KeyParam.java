// Stand-in for the crypto library: a symmetric key (hands on to bcprov KeyParameter).
package unnamed;

public class KeyParam {
	final org.bouncycastle.crypto.params.KeyParameter key;

	public KeyParam(byte[] key) {
		this.key = new org.bouncycastle.crypto.params.KeyParameter(key);
	}
}
