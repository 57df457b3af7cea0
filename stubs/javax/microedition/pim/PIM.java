// Stand-in for the JSR-75 PIM API: a device address book read from a text file of "name,number" lines
// (System property pim.contacts, default stubs/javax/microedition/pim/contacts.txt).
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public abstract class PIM {
	public static final int CONTACT_LIST = 1, READ_ONLY = 1;
	private static PIM instance;

	public static PIM getInstance() {
		if (instance == null)
			instance = new PIM() {
			};
		return instance;
	}

	public String[] listPIMLists(int type) {
		return new String[] { "Phone" };
	}

	public PIMList openPIMList(int type, int mode, String name) throws PIMException {
		final Vector rows = new Vector();
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(
					System.getProperty("pim.contacts", "stubs/javax/microedition/pim/contacts.txt")), "UTF-8"));
			for (String s; (s = r.readLine()) != null;)
				if (s.indexOf(',') > 0)
					rows.addElement(s.split(",", 2));
			r.close();
		} catch (java.io.IOException e) {
			throw new PIMException(e.getMessage());
		}
		return new ContactList() {
			public java.util.Enumeration items() {
				Vector v = new Vector();
				for (int i = 0; i < rows.size(); i++) {
					final String[] row = (String[]) rows.elementAt(i);
					final ContactList list = this;
					v.addElement(new Contact() {
						public PIMList getPIMList() {
							return list;
						}

						public int countValues(int f) {
							return f == FORMATTED_NAME || f == TEL ? 1 : 0;
						}

						public String getString(int f, int i) {
							if (f == FORMATTED_NAME || f == TEL)
								return row[f == TEL ? 1 : 0].trim();
							throw new UnsupportedFieldException();
						}

						public String[] getStringArray(int f, int i) {
							return null;
						}
					});
				}
				return v.elements();
			}

			public boolean isSupportedField(int f) {
				return f == Contact.FORMATTED_NAME || f == Contact.TEL;
			}

			public boolean isSupportedArrayElement(int f, int e) {
				return false;
			}

			public void close() {
			}
		};
	}
}
