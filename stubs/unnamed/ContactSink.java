// Stand-in for the widget toolkit: list model; the callers' other names for the same operations are defaults.
package unnamed;

public interface ContactSink {
	Object getItem(int index);
	int getSize();
	int getSelectedIndex();
	void setSelectedIndex(int index);
	void addListener(ItemListener l);
	void removeListener(ItemListener l);
	void addDataListener(DataListener l);
	void removeDataListener(DataListener l);
	void setValue(Object item);
	void setMode(int index);

	default Object get(int index) { return getItem(index); }
	default int size() { return getSize(); }
	default int getSelectedCount() { return getSize(); }
	default void append(Object item) { setValue(item); }
	default void add(String[] item) { setValue(item); }
	default void remove(int index) { setMode(index); }
	default void addChangeListener(ChangeListener l) { addListener(l); }
	default void waitMillis(int ms) {
		try {
			Thread.sleep(ms > 0 ? ms : 20);
		} catch (InterruptedException e) {
		}
	}
}
