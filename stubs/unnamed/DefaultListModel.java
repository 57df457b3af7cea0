// Stand-in for the widget toolkit: growable, thread-safe list model.
package unnamed;

import java.util.Vector;

public class DefaultListModel implements ListModel {
	private Vector items = new Vector();
	private final Vector listeners = new Vector();
	private final Vector dataListeners = new Vector();
	private int selected;

	public DefaultListModel() {
	}
	public DefaultListModel(Object[] data) {
		if (data != null)
			for (int i = 0; i < data.length; i++)
				items.addElement(data[i]);
	}
	public DefaultListModel(Vector data) {
		if (data != null)
			items = data;
	}
	public synchronized Object get(int index) {
		return index >= 0 && index < items.size() ? items.elementAt(index) : null;
	}
	public synchronized int size() {
		return items.size();
	}
	public synchronized int getSelectedIndex() {
		return selected;
	}
	public void setSelectedIndex(int index) {
		int old;
		synchronized (this) {
			old = selected;
			selected = index;
		}
		for (int i = 0; i < dataListeners.size(); i++)
			((DataListener) dataListeners.elementAt(i)).selectionChanged(old, index);
	}
	public void addListener(ItemListener l) {
		listeners.addElement(l);
	}
	public void removeListener(ItemListener l) {
		listeners.removeElement(l);
	}
	public void addDataListener(DataListener l) {
		dataListeners.addElement(l);
	}
	public void removeDataListener(DataListener l) {
		dataListeners.removeElement(l);
	}
	public void add(Object item) {
		int i;
		synchronized (this) {
			items.addElement(item);
			i = items.size() - 1;
		}
		fire(1, i);
	}
	public void remove(int index) {
		synchronized (this) {
			if (index < 0 || index >= items.size())
				return;
			items.removeElementAt(index);
			if (index < selected) selected--;
			if (selected >= items.size())
				selected = Math.max(0, items.size() - 1);
		}
		fire(0, index);
	}
	public void removeAll() {
		synchronized (this) {
			items.removeAllElements();
			selected = 0;
		}
		fire(0, -1);
	}
	private void fire(int type, int index) {
		for (int i = 0; i < listeners.size(); i++)
			((ItemListener) listeners.elementAt(i)).onChanged(type, index);
	}
}
