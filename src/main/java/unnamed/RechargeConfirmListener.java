/*
 * Handles a choice in MorePhoneBillListScreen's amount list. It maps the selected row to its
 * denomination, refuses out-of-stock amounts, and asks the user to confirm the number, amount and
 * fee before starting the recharge.
 */
package unnamed;

final class RechargeConfirmListener implements CommandListener
{
    private final Denomination[] denominations;

    private final RechargeInfo info;

    private final String phoneNumber;

    private final MorePhoneBillListScreen screen;

    RechargeConfirmListener(final MorePhoneBillListScreen screen, final Denomination[] denominations, final RechargeInfo info, final String phoneNumber)
    {
        this.screen = screen;
        this.denominations = denominations;
        this.info = info;
        this.phoneNumber = phoneNumber;
    }

    public final void onCommand(final CommandEvent commandEvent)
    {
        // The list rows were built in denomination order, so the selected index indexes
        // denominations directly.
        final int amount = this.denominations[MorePhoneBillListScreen.getAmountList(this.screen).getSelectedIndex()].amount;
        if (this.info.isOutOfStock(amount))
        {
            TaskQueue.showWarning("\u60a8\u9009\u62e9\u7684\u5145\u503c\u989d\u5ea6\u7f3a\u8d27\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u989d\u5ea6\u6216\u7a0d\u540e\u518d\u8bd5\u3002");
            return;
        }
        // The fee comes from info.getFee for the chosen amount. startRecharge runs only when the
        // dialog reports OK, so cancelling sends nothing.
        if (new ConfirmDialog(new StringBuffer().append("\u60a8\u6b63\u5728\u4e3a\u624b\u673a\u53f7\u7801").append(this.phoneNumber).append("\u8fdb\u884c\u5145\u503c\uff0c\u5145\u503c\u91d1\u989d\u4e3a").append(amount).append("\u5143\uff0c\u6263\u8d39\u91d1\u989d\u4e3a").append(this.info.getFee(amount)).append("\u5143,\u662f\u5426\u8fdb\u884c\u5145\u503c?").toString(), "\u63d0\u793a", "info", true).isOkSelected())
        {
            this.screen.startRecharge(amount);
        }
    }
}
