/*
 * On command, pushes a ChargeInputContainer for the "gas" payment type onto the view stack.
 */
package unnamed;

final class GasPayListener implements CommandListener
{
	GasPayListener(PaymentPanel panel)
	{
		
	}
	
	public final void onCommand(CommandEvent event)
	{
		String type = "gas";
    	ChargeInputContainer form = new ChargeInputContainer(type, null);
    	ViewStack.getInstance().push(form);
	}
}
