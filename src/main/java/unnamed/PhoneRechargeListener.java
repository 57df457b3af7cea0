/*
 * On command, pushes a new MobileTopUpPage onto the shared view stack.
 */
package unnamed;

final class PhoneRechargeListener implements CommandListener
{
	PhoneRechargeListener(PaymentPanel panel)
	{
		
	}
	
	public final void onCommand(CommandEvent event)
	{
		ViewStack.getInstance().push(new MobileTopUpPage());
	}
}
