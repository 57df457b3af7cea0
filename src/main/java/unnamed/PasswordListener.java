/*
 * Opens the password settings screen when the account panel's password button is pressed.
 */
package unnamed;

final class PasswordListener implements CommandListener
{
	PasswordListener(AccountPanel panel)
	{
	}
	
	public final void onCommand(CommandEvent event)
	{
		PasswordSettingsScreen screen = new PasswordSettingsScreen();
		ViewStack.getInstance().push(screen);
	}
}
