// Stand-in for the JSR-75 PIM API (device address book): a list of entries.
package javax.microedition.pim;

public interface PIMList {
	boolean isSupportedField(int field);

	void close() throws PIMException;
}
