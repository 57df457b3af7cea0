// Stand-in for the widget toolkit: list-model change listener (type 0 removed, 1 added, 2 changed; index -1 = all).
package unnamed;

public interface ItemListener {
	void onChanged(int type, int index);
}
