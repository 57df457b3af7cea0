/*
 * Opens the prepay payment screen.
 */
package unnamed;

final class PayListener implements CommandListener
{
	PayListener(PaymentPanel panel)
	{
		
	}
	
	public final void onCommand(CommandEvent event)
	{
		ViewStack.getInstance().push(new P2pPrePayScreen());
	}
}
