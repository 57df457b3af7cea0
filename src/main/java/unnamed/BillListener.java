/*
 * On command, pushes a new BillFrame onto the shared view stack.
 */
package unnamed;

final class BillListener implements CommandListener
{
	BillListener(AccountPanel panel)
	{
	}
	
	public final void onCommand(CommandEvent event)
	{
		ViewStack.getInstance().push(new BillFrame());
	}
}
