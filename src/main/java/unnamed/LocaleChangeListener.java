/*
 * On any command from the locale field, has the PreDepositScreen query recharge options again
 * through submit.
 */
package unnamed;

final class LocaleChangeListener implements CommandListener
{
    private final PreDepositScreen screen;

    LocaleChangeListener(final PreDepositScreen screen)
    {
        this.screen = screen;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        this.screen.submit();
    }
}
