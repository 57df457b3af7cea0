/*
 * On any command, calls submit on the stored PreDepositScreen; the event itself is never examined.
 */
package unnamed;

final class CarrierChangeListener implements CommandListener
{
    private final PreDepositScreen screen;

    CarrierChangeListener(final PreDepositScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        this.screen.submit();
    }
}
