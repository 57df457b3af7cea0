// Stand-in for the widget toolkit: a tab pane, a bar of tab buttons over the selected tab's content.
package unnamed;

import java.util.Vector;

public class TabPane extends Container {
	private final Panel bar = new Panel(), body = new Panel();
	private final Vector tabs = new Vector(), stateListeners = new Vector(), tabListeners = new Vector();
	private int selected = -1, notified = -1;

	public TabPane() {
		setLayout(new BorderLayout());
		body.setLayout(new BorderLayout());
		bar.getStyle().setBgColor(0xC8D6E5);
		bar.setLayout(new BoxLayout(1) {
			void layout(Container c, int x, int y, int w, int h) {
				Component[] k = c.children();
				int t = Math.max(1, prefWidth(c)), e = t < w ? (w - t) / Math.max(1, k.length) : 0;
				for (int i = 0; i < k.length; x += k[i++].width)
					k[i].setBounds(x, y, t > w ? k[i].getPreferredWidth() * w / t : k[i].getPreferredWidth() + e, h);
			}
		});
		add("North", bar);
		add("Center", body);
	}
	public void addTab(String title, Component content) {
		addTab(title, null, content);
	}
	public void addTab(String title, Image icon, Component content) {
		Button b = new Button(title);
		b.getStyle().setAlignment(4);
		if (icon != null) b.setIcon(icon);
		b.addFocusListener(new FocusListener() {
			public void focusGained(Component c) {
				setSelectedIndex(bar.indexOf(c));
			}
		});
		tabs.addElement(content);
		bar.add(b);
		if (selected < 0) show(0);
	}
	public Panel getTabPanel() {
		return bar;
	}
	public int getTabCount() {
		return tabs.size();
	}
	public int getSelectedIndex() {
		return selected;
	}
	public Component getTabAt(int i) {
		return (Component) tabs.elementAt(i);
	}
	public Component getComponentAt(int i) {
		return (Component) tabs.elementAt(i);
	}
	public void addStateListener(StateListener l) {
		stateListeners.addElement(l);
	}
	public void addTabListener(TabListener l) {
		tabListeners.addElement(l);
	}
	public void setListener(SelectionListener l) {
	}
	public void setCellStyler(SelectionListener l) {
		setListener(l);
	}
	public void setFocusCycle(boolean b) {
	}
	public void bindTabs() {
	}
	public void beforeShow() {
		bindTabs();
		super.beforeShow();
	}
	private void show(int i) {
		if (selected == i) return;
		selected = i;
		body.removeAll();
		body.add((Component) tabs.elementAt(i));
	}
	public void setSelectedIndex(int i) {
		if (i < 0 || i >= tabs.size()) return;
		show(i);
		if (i == notified) return;
		Component old = bar.getComponent(notified), now = bar.getComponent(i);
		notified = i;
		for (int k = 0; k < stateListeners.size(); k++) {
			StateListener l = (StateListener) stateListeners.elementAt(k);
			if (old != null) l.onStateCleared(old);
			l.onStateChanged(now);
		}
		for (int k = 0; k < tabListeners.size(); k++) {
			TabListener l = (TabListener) tabListeners.elementAt(k);
			if (old != null) l.onSelectionChanged(old);
			l.onTabSelected(now);
		}
		if (old != null) old.setFocusable(true);
		relayout();
	}
	void collectFocusables(Vector v) {
		int n = v.size();
		super.collectFocusables(v);
		Component b = bar.getComponent(selected);
		if (b != null && isEnabled() && !v.contains(b)) v.insertElementAt(b, Math.min(n + selected, v.size()));
	}
	public void paint(Graphics g) {
		super.paint(g);
		Component b = bar.getComponent(selected);
		if (b == null) return;
		g.setColor(0xFF7700);
		g.fillRect(x + bar.x + b.x, y + bar.y + b.y + b.height - 2, b.width, 2);
	}
}
