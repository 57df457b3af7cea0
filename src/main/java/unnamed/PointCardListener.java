/*
 * Opens the recharge form at step 2 through PaymentPanel.
 */
package unnamed;

final class PointCardListener implements CommandListener
{
	private final PaymentPanel paymentPanel;
	
	PointCardListener(PaymentPanel paymentPanel)
	{
		this.paymentPanel = paymentPanel;
	}
	
	public final void onCommand(CommandEvent event)
	{
		paymentPanel.openRechargeForm(2);
	}
}
