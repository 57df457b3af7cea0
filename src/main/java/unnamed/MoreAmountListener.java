/*
 * Opens the full denomination list for the number, locale and carrier currently shown on a
 * PreDepositScreen.
 */
package unnamed;

final class MoreAmountListener implements CommandListener
{
    private final RechargeInfo info;

    private final PreDepositScreen screen;

    MoreAmountListener(final PreDepositScreen screen, final RechargeInfo info)
    {
        this.screen = screen;
        this.info = info;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        AppLog.logInfo("PreDeposit4Mobile", "pushView MorePhoneBillListScreen");
        // The number, locale and carrier are read when the button fires, not when the listener is
        // built, so changes made on the screen are carried along. A null field value would fail at
        // toString.
        ViewStack.getInstance().push(new MorePhoneBillListScreen(this.info, PreDepositScreen.getRechargeNumberLabel(this.screen).getText(), PreDepositScreen.getLocaleField(this.screen).getValue().toString(), PreDepositScreen.getCarrierField(this.screen).getValue().toString()));
    }
}
