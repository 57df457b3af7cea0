/*
 * Restyles the main tab buttons as selection moves. It uses the label, icon and focus-icon maps
 * and the focus border that MainForm builds. A selected tab gets its focus icon, orange text and
 * focus border. An unselected tab goes back to its plain icon. The last tab keeps the count title;
 * leaving that tab marks a ReminderPage as read.
 */
package unnamed;

import java.util.Hashtable;

final class MainTabStyler implements SelectionListener
{
	private final Hashtable labels;
	private final Hashtable focusIcons;
	private final ImageBorder focusBorder;
	private final Hashtable icons;
	private final MainForm mainForm;
	
	MainTabStyler(MainForm mainForm, Hashtable labels, Hashtable focusIcons, ImageBorder focusBorder, Hashtable icons)
	{
		this.mainForm = mainForm;
		this.labels = labels;
		this.focusIcons = focusIcons;
		this.focusBorder = focusBorder;
		this.icons = icons;
	}
	
	/**
	 * Only tabs with a stored label get text. The last tab shows its label followed by the count
	 * title, for example "提醒(5)".
	 */
	public final void onSelected(Component c)
	{
		Button tab = (Button)c;
    	tab.setAlignment(3);
		
    	String text = (String)labels.get(c);
		if (text != null)
		{
			Panel tabPanel = c.getParent();
			int tabIndex = tabPanel.indexOf(c);
			
			if (tabIndex == tabPanel.getComponentCount() - 1)
			{
				tab.setText(text + mainForm.tabPane.getTitle());
			}
			else
			{
				tab.setText(text);
			}

			tab.getStyle().setForeground(0xFF7700);
		}
		// Runs even for tabs without a label, so a selected tab always gets its focus icon and
		// border.
		tab.setIcon((Image)focusIcons.get(tab));
		tab.getSelectedStyle().setBorder(focusBorder);
		tab.setFocusable(false);
		
		mainForm.tabPane.relayout();
	}

	/**
	 * The last tab keeps just the count title, so the count stays visible while another tab is
	 * selected. Other tabs are cleared back to icon only.
	 */
	public final void onUnselected(Component c)
	{
    	Panel tabPanel = c.getParent();
		int tabIndex = tabPanel.indexOf(c);
		
		if (tabIndex == tabPanel.getComponentCount() - 1)
		{
			mainForm.tabPane.relayout();
			((Button) c).setText(mainForm.tabPane.getTitle());
			
			if(MainForm.getPages(mainForm)[tabIndex] instanceof ReminderPage)
			{
                ((ReminderPage) MainForm.getPages(mainForm)[tabIndex]).markAllAsRead();
			}
		}
		else
		{
			((Button) c).setText("");
		}
		
		((Button)c).setIcon((Image)icons.get(c));
	}
	
	/**
	 * Sets the focus border on the normal style, whereas onSelected sets it on the selected style.
	 */
	public final void onHovered(Component c)
	{
		Button tab = (Button)c;
		tab.getStyle().setBorder(focusBorder);
	}
}
