// Stand-in for the widget toolkit: tab changed callback.
package unnamed;

public interface TabCallback {
	void onTabChanged();
}
