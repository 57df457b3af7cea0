/*
 * On a command, reads the screen's searchField text at that moment and passes it to
 * contactChoice.applyFilter, accessing both fields directly.
 */
package unnamed;

final class ContactSearchListener implements CommandListener
{
    private final PhoneBookScreen screen;

    ContactSearchListener(final PhoneBookScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        this.screen.contactChoice.applyFilter(this.screen.searchField.getText());
    }
}
