// Stand-in for the JSR-75 PIM API (device address book): field not supported.
package javax.microedition.pim;

public class UnsupportedFieldException extends RuntimeException {
}
