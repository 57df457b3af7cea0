/*
 * Marks the campaign as requested and then queries it again, so that the next CampaignJob response
 * opens the campaign form.
 */
package unnamed;

final class PaymentConfirmListener implements CommandListener
{
	private final PaymentPanel paymentPanel;
	
	PaymentConfirmListener(PaymentPanel paymentPanel)
	{
		this.paymentPanel = paymentPanel;
	}
	
	public final void onCommand(CommandEvent event)
	{
		// The flag must be set before the query, because onEvent checks it when the response
		// arrives.
		paymentPanel.setCampaignRequested(true);
		paymentPanel.runCampaignQuery();
	}
}
