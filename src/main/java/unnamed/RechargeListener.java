/*
 * On command, opens an account top-up form by pushing a new AccountTopUpForm onto the view stack.
 */
package unnamed;

final class RechargeListener implements CommandListener
{
	RechargeListener(AccountPanel panel)
	{
	}
	
	public final void onCommand(CommandEvent event)
	{
		AccountTopUpForm form = new AccountTopUpForm();
		ViewStack.getInstance().push(form);
	}
}
