// Stand-in for the crypto library: an RSA public key (hands on to bcprov AsymmetricKeyParameter).
package unnamed;

public class CipherKey {
	final org.bouncycastle.crypto.params.AsymmetricKeyParameter key;

	public CipherKey(org.bouncycastle.crypto.params.AsymmetricKeyParameter key) {
		this.key = key;
	}
}
