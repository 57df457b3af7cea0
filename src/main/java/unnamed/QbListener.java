/*
 * Opens the recharge form at step 3 through PaymentPanel.
 */
package unnamed;

final class QbListener implements CommandListener
{
	private final PaymentPanel paymentPanel;
	
	QbListener(PaymentPanel paymentPanel)
	{
		this.paymentPanel = paymentPanel;
	}
	
	public final void onCommand(CommandEvent event)
	{
		paymentPanel.openRechargeForm(3);
	}
}
