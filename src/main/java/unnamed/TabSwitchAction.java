/*
 * Command that moves the main form's tab pane to the next tab, wrapping from the last tab back to
 * the first, then refreshes the selected tab.
 */
package unnamed;

final class TabSwitchAction extends Command
{
	private final MainForm mainForm;
	
	TabSwitchAction(MainForm mainForm, String name)
	{
		super(name);
		this.mainForm = mainForm;
	}
	
	public final void onCommand(CommandEvent event)
	{
		int i = mainForm.tabPane.getSelectedIndex();
		AppLog.logInfo(mainForm.getMainFormName(), "tabSelectedIndex" + i);
		AppLog.logInfo(mainForm.getMainFormName(), "componentCount:" + mainForm.tabPane.getTabCount());
		// With 3 tabs, index 2 wraps to 0.
		if (i < mainForm.tabPane.getTabCount() - 1)
		{
			mainForm.tabPane.setSelectedIndex(i + 1);
		}
		else
		{
			mainForm.tabPane.setSelectedIndex(0);
		}
		
		mainForm.refreshSelectedTab();
	}
}
