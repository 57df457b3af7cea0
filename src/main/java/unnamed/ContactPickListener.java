/*
 * Passes the phone number from the row chosen on a PhoneBookScreen to a ContactPicker, then closes
 * the picker screen.
 */
package unnamed;

final class ContactPickListener implements CommandListener
{
    private final ContactPicker callback;

    private final PhoneBookScreen screen;

    ContactPickListener(final PhoneBookScreen screen, final ContactPicker callback)
    {
        this.screen = screen;
        this.callback = callback;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        // Element 1 of each row is the number, because PhoneBookScreen.loadContacts stores {name,
        // number} pairs.
        this.callback.setPhoneNumber(((String[])PhoneBookScreen.getContactList(this.screen).getSelectedItem())[1]);
        ViewStack.getInstance().pop();
    }
}
