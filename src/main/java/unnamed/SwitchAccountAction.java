/*
 * Logs the user out after confirmation and returns to the login screen.
 */
package unnamed;

final class SwitchAccountAction extends Command
{
	private final TradeListPage tradePage;
	private final MainForm mainForm;
	
	SwitchAccountAction(MainForm mainForm, String name, TradeListPage tradePage)
	{
		super(name);
		this.mainForm = mainForm;
		this.tradePage = tradePage;
	}
	
	public final void onCommand(CommandEvent event)
	{
		// Nothing is reset unless the user confirms. The login state, session, cookies and trade
		// query are all cleared before gotoLogin, so the next login starts from an empty state.
		if (TaskQueue.confirmInfo("您确定要切换账户？"))
		{
			LoginJob.reset();
			BaseForm.session.clear();
			HttpWorker.clearCookies();
			tradePage.clearCurrentQuery();
			mainForm.gotoLogin();
		}
	}
}
