package unnamed;

public class EncodingException extends Exception {
	public EncodingException(String msg) {
		super(msg);
	}
}
