/*
 * Handles a command by passing its stored screen and the fixed amount 50 to
 * PreDepositScreen.startRecharge, ignoring the event.
 */
package unnamed;

final class Amount50Listener implements CommandListener
{
    private final PreDepositScreen screen;

    Amount50Listener(final PreDepositScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        PreDepositScreen.startRecharge(this.screen, 50);
    }
}
