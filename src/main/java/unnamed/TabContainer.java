/*
 * Tab pane that owns a TabCellStyler and sends tab selection to a SelectionListener. bindTabs, run
 * after the tab buttons exist, records the first button and attaches a TabItemListener to each
 * one. selectItem clears the styles of every tab, passes the chosen tab to listener.onSelected,
 * and passes each other tab to onUnselected with white focus text. The static accessors expose the
 * selected, hovered and listener fields within the package.
 */
package unnamed;

public class TabContainer extends TabPane {
	private Button firstTab;
	private SelectionListener listener;
	private String title;
	private Component selectedItem;
	private Component hoverItem;
	/**
	 * Built in every constructor but not registered here; it only styles tabs once it is passed to
	 * setListener or to the constructor.
	 */
	public final TabCellStyler cellStyler;
	
	public TabContainer() {
		cellStyler = new TabCellStyler(this);
		getFocusStyle().setMargin(0, 0, 0, 0);
		setFocusCycle(true);
	}
	public TabContainer(SelectionListener style) {
		this();
		listener = style;
	}
	public final void setListener(SelectionListener style) {
		listener = style;
	}
	public void bindTabs() {
		// firstTab also marks the tabs as bound, so later calls add no more listeners. With no
		// tabs it stays null and each call scans again.
		if (firstTab == null) {
			TabContainer tabs = this;
			Panel container = tabs.getTabPanel();
			int count = container.size();
			for (int pos = 0; pos < count; pos++) {
				// Every item in the tab panel must be a Button, or the cast throws.
				Button tab = (Button) container.getItem(pos);
				if (pos == 0)
					tabs.firstTab = tab;
				tab.addFocusListener(new TabItemListener(tabs));
			}
		}
	}
	public final void setTitle(String t) {
		title = t;
	}
	public final String getTitle() {
		return title;
	}
	public final void selectItem(Component item) {
		resetItemStyle(item);
		// listener must already be set. The chosen item's styles are cleared before onSelected
		// re-skins it.
		listener.onSelected(item);
		Panel parent = item.getParent();
		int count = parent.size();
		for (int pos = 0; pos < count; pos++) {
			Component i;
			// Items are compared with equals, so every other tab is cleared and its focus text
			// turned white.
			if (!(i = parent.getItem(pos)).equals(item)) {
				resetItemStyle(i);
				i.getFocusStyle().setFgColor(0xffffff);
				listener.onUnselected(i);
			}
		}
	}
	/**
	 * Clears the images and alpha of all four style states, each set to margin 4 first and then to
	 * setMargin(2, 0), in that order.
	 */
	private static void resetItemStyle(Component item) {
		item.getStyle().setMargin(4);
		item.getStyle().setImages(null);
		item.getStyle().setAlpha(0);
		item.getStyle().setMargin(2, 0);
		item.getFocusStyle().setMargin(4);
		item.getFocusStyle().setImages(null);
		item.getFocusStyle().setAlpha(0);
		item.getFocusStyle().setMargin(2, 0);
		item.getPressedStyle().setMargin(4);
		item.getPressedStyle().setImages(null);
		item.getPressedStyle().setAlpha(0);
		item.getPressedStyle().setMargin(2, 0);
		item.getDisabledStyle().setMargin(4);
		item.getDisabledStyle().setImages(null);
		item.getDisabledStyle().setAlpha(0);
		item.getDisabledStyle().setMargin(2, 0);
	}
	public final Button getFirstTab() {
		return firstTab;
	}
	static Component selectedItemOf(TabContainer tabContainer) {
		return tabContainer.selectedItem;
	}
	static Component setSelectedItemOf(TabContainer tabContainer, Component comp) {
		return tabContainer.selectedItem = comp;
	}
	static Component hoverItemOf(TabContainer tabContainer) {
		return tabContainer.hoverItem;
	}
	static SelectionListener listenerOf(TabContainer tabContainer) {
		return tabContainer.listener;
	}
	static Component setHoverItemOf(TabContainer tabContainer, Component component) {
		return tabContainer.hoverItem = component;
	}
}
