// Stand-in for the crypto library: the AES block engine (hands on to bcprov AESEngine).
package unnamed;

public class CipherEngine {
	final org.bouncycastle.crypto.BlockCipher engine = org.bouncycastle.crypto.engines.AESEngine.newInstance();
}
