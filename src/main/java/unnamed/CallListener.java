/*
 * Listener form of the same action: onCommand ignores the event and passes the stored AboutScreen
 * to AboutScreen.callService.
 */
package unnamed;

final class CallListener implements CommandListener
{
    private final AboutScreen screen;

    CallListener(final AboutScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        AboutScreen.callService(this.screen);
    }
}
