/*
 * Handles a command by passing its stored screen and the fixed amount 100 to
 * PreDepositScreen.startRecharge, ignoring the event.
 */
package unnamed;

final class Amount100Listener implements CommandListener
{
    private final PreDepositScreen screen;

    Amount100Listener(final PreDepositScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        PreDepositScreen.startRecharge(this.screen, 100);
    }
}
