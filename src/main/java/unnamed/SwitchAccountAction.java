package unnamed;

final class SwitchAccountAction extends Command
{
	private final TradeListPage recordPage;
	private final MainForm mainForm;
	
	SwitchAccountAction(MainForm mainForm, String name, TradeListPage recordPage)
	{
		super(name);
		this.mainForm = mainForm;
		this.recordPage = recordPage;
	}
	
	public final void onCommand(CommandEvent event)
	{
		boolean confirm = TaskQueue.confirmInfo("您确定要切换账户？");
		if (confirm == true)
		{
			LoginJob.reset();
			BaseForm.session.clear();
			HttpWorker.clearCookies();
			recordPage.clearCurrentQuery();
			mainForm.gotoLogin();
		}
	}
}
