// Stand-in for the crypto library: an asymmetric block cipher.
package unnamed;

public interface CipherStream {
	void init(boolean encrypt, CipherKey key);

	byte[] processAll(byte[] in, int off, int len) throws InvalidCipherException;
}
