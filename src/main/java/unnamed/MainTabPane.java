/*
 * Tab container that, the first time bindTabs runs after construction, passes the tab panel's
 * component at index 0 to the main form to activate it.
 */
package unnamed;

final class MainTabPane extends TabContainer
{
	private boolean initialized;
	private final MainForm mainForm;
	
	MainTabPane(MainForm mainForm, SelectionListener listener)
	{
		super(listener);
		this.mainForm = mainForm;
		initialized = true;
	}
	
	public final void bindTabs()
	{
		super.bindTabs();
		
		if(initialized)
		{
			Panel mainPanel = this.getTabPanel();
			Component onlyComp = mainPanel.getComponentAt(0);
			mainForm.activateTab(onlyComp);
	        
			// Cleared so that later rebinds skip the activation.
			initialized = false;
		}
	}
	
}
