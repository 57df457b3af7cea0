// Stand-in for the crypto library: bad padding or cipher text (bcprov InvalidCipherTextException).
package unnamed;

public class InvalidCipherException extends CipherDecodeException {
	public InvalidCipherException(String msg) {
		super(msg);
	}
}
