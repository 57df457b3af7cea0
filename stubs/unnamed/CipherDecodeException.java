// Stand-in for the crypto library: checked cipher error (hands on to bcprov).
package unnamed;

public class CipherDecodeException extends Exception {
	public CipherDecodeException(String msg) {
		super(msg);
	}
}
