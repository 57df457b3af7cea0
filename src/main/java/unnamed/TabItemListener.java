/*
 * Keeps a TabContainer's selected and hovered tab in step with focus and hover events, acting only
 * when the tab changes.
 */
package unnamed;

final class TabItemListener implements FocusListener {
	private final TabContainer tabContainer;
	
	TabItemListener(TabContainer tc) {
		tabContainer = tc;
	}
	public final void onFocusGained(Component tab) {
		// A first focus with no selection yet still selects, since equals against null is false.
		if (!tab.equals(TabContainer.selectedItemOf(tabContainer))) {
	         tabContainer.selectItem(tab);
	         TabContainer.setSelectedItemOf(tabContainer, tab);
	     }
	}
	public final void onHoverGained(Component tab) {
		// Repeat hovers on the current tab skip the onHovered callback.
		if (!tab.equals(TabContainer.hoverItemOf(tabContainer))) {
	         TabContainer.listenerOf(tabContainer).onHovered(tab);
	         TabContainer.setHoverItemOf(tabContainer, tab);
	     }
	}
}
