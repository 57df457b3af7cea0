// Stand-in for the crypto library: input too short or long (bcprov DataLengthException).
package unnamed;

public class DataLengthException extends RuntimeException {
	public DataLengthException(String msg) {
		super(msg);
	}
}
