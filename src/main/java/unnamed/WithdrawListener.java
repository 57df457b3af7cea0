/*
 * On command, calls openWithdraw on the account panel given at construction.
 */
package unnamed;

final class WithdrawListener implements CommandListener
{
	private final AccountPanel accountPanel;
	
	WithdrawListener(AccountPanel panel)
	{
		this.accountPanel = panel;
	}
	
	public final void onCommand(CommandEvent event)
	{
		accountPanel.openWithdraw();
	}
}
