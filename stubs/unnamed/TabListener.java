// Stand-in for the widget toolkit: told when a tab is selected or deselected.
package unnamed;

public interface TabListener {
	void onTabSelected(Component tab);
	void onSelectionChanged(Component tab);
}
