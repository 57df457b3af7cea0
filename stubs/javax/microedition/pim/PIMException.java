// Stand-in for the JSR-75 PIM API (device address book): PIM error.
package javax.microedition.pim;

public class PIMException extends Exception {
	public PIMException(String msg) {
		super(msg);
	}
}
