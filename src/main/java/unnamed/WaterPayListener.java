/*
 * On command, pushes a ChargeInputContainer for the "water" payment type onto the view stack.
 */
package unnamed;

final class WaterPayListener implements CommandListener
{
	WaterPayListener(PaymentPanel panel)
	{
		
	}
	
	public final void onCommand(CommandEvent event)
	{
		String type = "water";
    	ChargeInputContainer form = new ChargeInputContainer(type, null);
    	ViewStack.getInstance().push(form);
	}
}
