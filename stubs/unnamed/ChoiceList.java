// Stand-in for the widget toolkit: a list with a placeholder text when empty and an optional "更多" (more) row.
package unnamed;

import java.util.Vector;

public class ChoiceList extends ChoiceBase {
	static final String MORE = "更多";
	private String emptyText;
	private boolean showMore, loaded;
	private SelectListener moreListener;
	private Vector selectListeners;

	public ChoiceList(Object[] items) {
		super(items);
	}
	public ChoiceList(String emptyText) {
		super(new DefaultListModel());
		this.emptyText = emptyText;
	}
	public ChoiceList(Object[] items, String emptyText) {
		super(items);
		this.emptyText = emptyText;
	}
	public ChoiceList(ListModel model, String emptyText) {
		super(model);
		this.emptyText = emptyText;
	}
	int rowCount() {
		int n = model.size();
		return n > 0 && showMore ? n + 1 : n;
	}
	Object rowItem(int i) {
		return showMore && i == model.size() && i > 0 ? MORE : model.get(i);
	}
	public void setShowMore(boolean b) {
		showMore = b;
		relayout();
	}
	public void addItems(Object[] items) {
		for (int i = 0; i < items.length; i++) model.add(items[i]);
		while (model.size() > 26) model.remove(0);
	}
	public void setMoreListener(SelectListener l) {
		moreListener = l;
	}
	public void addSelectListener(SelectListener l) {
		if (selectListeners == null) selectListeners = new Vector();
		selectListeners.addElement(l);
	}
	public void setActionListener(CommandListener l) {
		addListener(l);
	}
	public boolean isLoaded() {
		return loaded;
	}
	public void beforeShow() {
		loaded = true;
	}
	public void setFocusTarget(ChoiceList l) {
	}
	public void setTabComponent(Component c) {
	}
	public void attachSearchField(Component c) {
	}
	public void detachSearchField(Component c) {
	}
	void collectFocusables(Vector v) {
		if (model.size() > 0) super.collectFocusables(v);
	}
	protected void paintContent(Graphics g) {
		loaded = true;
		if (model.size() > 0 || emptyText == null) {
			super.paintContent(g);
			return;
		}
		g.setFont(getStyle().getFont());
		g.setColor(0x999999);
		g.drawString(emptyText, contentX() + 2, contentY() + 2);
	}
	public void fireAction() {
		Object it = getSelectedItem();
		if (it == null) return;
		CommandEvent e = new CommandEvent(this, command);
		if (it == MORE) {
			if (moreListener != null) moreListener.onSelect(new SelectEvent(e));
			return;
		}
		if (act(e)) return;
		for (int i = 0; selectListeners != null && i < selectListeners.size() && !e.isConsumed(); i++)
			((SelectListener) selectListeners.elementAt(i)).onSelect(new SelectEvent(e));
	}
}
