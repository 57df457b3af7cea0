/*
 * Lets the user pick a phone contact from a searchable list built from the device's PIM contact
 * lists. All instances share one static ListModel and a static loaded flag. Each screen wraps the
 * shared model in its own FilterableListModel, with ContactSearchListener on the search field and
 * ContactPickListener on the list. When releaseResources runs and nothing is loaded yet, a
 * PhoneBookReader thread calls loadContacts. loadContacts waits for the list, reads every contact
 * list and adds a {name, number} row for each valid number to the shared model.
 */
package unnamed;

import java.util.Enumeration;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.UnsupportedFieldException;

public final class PhoneBookScreen extends BaseForm
{
    private ChoiceList contactList;

    TextField searchField;

    FilterableListModel contactChoice;

    /**
     * Shared by all screens, so contacts read once stay available to later pickers. Rows are
     * String[2] of name and number.
     */
    private static ListModel contactSink = new DefaultListModel();

    /**
     * Set after a full read by loadContacts, and also by markLoaded when the reader thread ends,
     * so the read is never retried after a failure.
     */
    private static boolean loaded;

    public PhoneBookScreen(final ContactPicker contactPicker)
    {
        super("\u9009\u62e9\u8054\u7cfb\u4eba");
        this.searchField = new TextField("\u641c\u7d22\u8054\u7cfb\u4eba");
        this.contactChoice = new FilterableListModel(PhoneBookScreen.contactSink);
        (this.contactList = new ChoiceList(this.contactChoice, "\u60a8\u8fd8\u6ca1\u6709\u7535\u8bdd\u672c\u8054\u7cfb\u4eba")).setRenderer(new PairCell());
        this.contactList.setActionListener(new ContactPickListener(this, contactPicker));
        this.searchField.setListener(new ContactSearchListener(this));
        this.searchField.setFocusTarget(this.searchField);
        this.setLayout(new BorderLayout());
        this.addComponent("North", this.searchField);
        this.addComponent("Center", this.contactList);
        this.addCommand(BaseForm.backCommand);
    }

    protected final void releaseResources()
    {
        super.releaseResources();
        // the phone book is read once, in the background
        if (!PhoneBookScreen.loaded)
        {
            new Thread(new PhoneBookReader(this)).start();
        }
    }

    protected final void onHide()
    {
        super.onHide();
        this.contactList.attachSearchField(this.searchField);
        this.contactList.detachSearchField(this.searchField);
    }

    /**
     * Accessor used by ContactPickListener to read the selected row.
     */
    static ChoiceList getContactList(final PhoneBookScreen phoneBookScreen)
    {
        return phoneBookScreen.contactList;
    }

    /**
     * Runs on the reader thread. A PIMException from the platform propagates to PhoneBookReader,
     * while an UnsupportedFieldException is handled per list inside the loop.
     */
    static void loadContacts(final PhoneBookScreen phoneBookScreen) throws PIMException
    {
        // wait until the list is ready to take contacts
        while (!phoneBookScreen.contactList.isLoaded())
        {
            PhoneBookScreen.contactSink.waitMillis(0);
        }
        try
        {
            // Devices without the JSR 75 PIM API lack this class. The method then returns without
            // reading, leaving the model empty.
            Class.forName("javax.microedition.pim.PIM");
        }
        catch (ClassNotFoundException ex)
        {
            return;
        }
        String[] pIMLists;
        // A null array of list names is treated the same as no contact lists.
        if ((pIMLists = PIM.getInstance().listPIMLists(PIM.CONTACT_LIST)) == null)
        {
            pIMLists = new String[0];
        }
        AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("names.len:").append(pIMLists.length).toString());
        int n = 0;
        for (int i = 0; i < pIMLists.length; ++i)
        {
            try
            {
                AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("index:").append(i).append(",name:").append(pIMLists[i]).toString());
                final ContactList list;
                // A null list ends the whole scan, not just this entry.
                if ((list = (ContactList)PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY, pIMLists[i])) == null)
                {
                    break;
                }
                AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("list:").append(list).toString());
                final Enumeration items = list.items();
                while (items.hasMoreElements())
                {
                    final Contact contact = (Contact)items.nextElement();
                    String s = "";
                    AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("contact:").append(contact).toString());
                    // The display name prefers FORMATTED_NAME. Only when the list does not support
                    // that field is the structured NAME array used, and s stays "" when neither
                    // yields text.
                    if (contact.getPIMList().isSupportedField(Contact.FORMATTED_NAME))
                    {
                        AppLog.logInfo("PhoneBookScreen", "support formated name:");
                        if (contact.countValues(Contact.FORMATTED_NAME) != 0)
                        {
                            s = contact.getString(Contact.FORMATTED_NAME, 0);
                        }
                    }
                    else if ((list.isSupportedArrayElement(Contact.NAME, 1) || list.isSupportedArrayElement(Contact.NAME, 0)) && contact.countValues(Contact.NAME) > 0)
                    {
                        // In JSR 75, index 1 is NAME_GIVEN and index 0 is NAME_FAMILY, so given
                        // "Ann" and family "Lee" give "Ann Lee". A null or blank part is skipped
                        // and no extra space is added.
                        final String[] stringArray = contact.getStringArray(Contact.NAME, 0);
                        if (stringArray != null)
                        {
                            final StringBuffer sb = new StringBuffer();
                            if (stringArray[1] != null && stringArray[1].trim().length() > 0)
                            {
                                sb.append(stringArray[1]);
                            }
                            if (stringArray[0] != null && stringArray[0].trim().length() > 0)
                            {
                                if (sb.length() > 0)
                                {
                                    sb.append(' ');
                                }
                                sb.append(stringArray[0]);
                            }
                            if (sb.length() > 0)
                            {
                                s = sb.toString();
                            }
                        }
                    }
                    AppLog.logInfo("PhoneBookScreen", "after get name");
                    // Each phone value that is non-empty and passes isPhoneNumber becomes its own
                    // row. A contact with two valid numbers therefore appears twice under the same
                    // name, and one with none adds nothing.
                    if (contact.getPIMList().isSupportedField(Contact.TEL) && contact.countValues(Contact.TEL) != 0)
                    {
                        for (int j = 0; j < contact.countValues(Contact.TEL); ++j)
                        {
                            final String string;
                            if ((string = contact.getString(Contact.TEL, j)) != null && string.length() > 0 && PaymentUtils.isPhoneNumber(string))
                            {
                                AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("add:").append(s).append(",").append(string).toString());
                                PhoneBookScreen.contactSink.add(new String[] { s, string });
                            }
                        }
                    }
                    // n counts contacts read and is used only for logging.
                    ++n;
                    AppLog.logInfo("PhoneBookScreen", new StringBuffer().append("totalRead:").append(n).toString());
                }
                list.close();
            }
            catch (UnsupportedFieldException ex2)
            {
                // An unsupported field abandons the rest of that list, but the outer loop moves on
                // to the next list.
                AppLog.logInfo("tag", ex2.toString());
            }
        }
        // Reached only after every list was scanned or the scan stopped at a null list.
        PhoneBookScreen.loaded = true;
    }

    static boolean markLoaded(final boolean value)
    {
        PhoneBookScreen.loaded = true;
        return true;
    }
}
