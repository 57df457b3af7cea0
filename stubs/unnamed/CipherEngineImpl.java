// Stand-in for the crypto library: the RSA engine (hands on to bcprov RSAEngine).
package unnamed;

public class CipherEngineImpl {
	final org.bouncycastle.crypto.AsymmetricBlockCipher engine = new org.bouncycastle.crypto.engines.RSAEngine();
}
