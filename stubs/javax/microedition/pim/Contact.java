// Stand-in for the JSR-75 PIM API (device address book): a contact.
package javax.microedition.pim;

public interface Contact extends PIMItem {
	int FORMATTED_NAME = 105, NAME = 106, TEL = 115;

	String getString(int field, int index);

	String[] getStringArray(int field, int index);
}
