// Stand-in for the widget toolkit: a TabCallback whose implementors write onChange().
package unnamed;

public interface TabChangeListener extends TabCallback {
	void onChange();
	default void onTabChanged() { onChange(); }
}
