// Stand-in for the widget toolkit: list model.
package unnamed;

public interface ListModel {
	Object get(int index);
	int size();
	int getSelectedIndex();
	void setSelectedIndex(int index);
	void addListener(ItemListener l);
	void removeListener(ItemListener l);
	void addDataListener(DataListener l);
	void removeDataListener(DataListener l);
	void add(Object item);
	void remove(int index);

	default void waitMillis(int ms) {
		try {
			Thread.sleep(ms > 0 ? ms : 20);
		} catch (InterruptedException e) {
		}
	}
}
