/*
 * Opens the double-colour-ball lottery through PaymentPanel when its button is pressed.
 */
package unnamed;

final class ColorBallListener implements CommandListener
{
	private final PaymentPanel paymentPanel;
	
	ColorBallListener(PaymentPanel paymentPanel)
	{
		this.paymentPanel = paymentPanel;
	}
	
	public final void onCommand(CommandEvent event)
	{
		paymentPanel.openDoubleColorBall();
	}
}
