// Stand-in for the JSR-75 PIM API (device address book): the contact list.
package javax.microedition.pim;

import java.util.Enumeration;

public interface ContactList extends PIMList {
	Enumeration items() throws PIMException;

	boolean isSupportedArrayElement(int field, int element);
}
