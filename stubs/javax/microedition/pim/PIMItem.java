// Stand-in for the JSR-75 PIM API (device address book): an entry.
package javax.microedition.pim;

public interface PIMItem {
	PIMList getPIMList();

	int countValues(int field);
}
