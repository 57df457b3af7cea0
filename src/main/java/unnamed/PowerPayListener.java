/*
 * On command, pushes a ChargeInputContainer for the "electric" payment type onto the shared view
 * stack.
 */
package unnamed;

final class PowerPayListener implements CommandListener
{
	PowerPayListener(PaymentPanel panel)
	{
		
	}
	
	public final void onCommand(CommandEvent event)
	{
		String type = "electric";
    	ChargeInputContainer form = new ChargeInputContainer(type, null);
    	ViewStack.getInstance().push(form);
	}
}
