/*
 * On command, pushes a ChargeInputContainer for the "commun" payment type onto the shared view
 * stack.
 */
package unnamed;

final class BroadbandPayListener implements CommandListener
{
	BroadbandPayListener(PaymentPanel panel)
	{
		
	}
	
	public final void onCommand(CommandEvent event)
	{
		String type = "commun";
    	ChargeInputContainer form = new ChargeInputContainer(type, null);
    	ViewStack.getInstance().push(form);
	}
}
