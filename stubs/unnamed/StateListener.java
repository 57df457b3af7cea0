// Stand-in for the widget toolkit: told when a tab button becomes selected or deselected.
package unnamed;

public interface StateListener {
	void onStateChanged(Component tab);
	void onStateCleared(Component tab);
}
