// Stand-in for the widget toolkit: list row listener.
package unnamed;

public interface SelectListener {
	void onSelect(SelectEvent e);
}
