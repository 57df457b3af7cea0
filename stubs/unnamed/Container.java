// Stand-in for the widget toolkit: a component holding children laid out by a Layout (FlowLayout by default).
package unnamed;

import java.util.Vector;

public class Container extends Component {
	final Vector kids = new Vector();
	private Layout layout = new FlowLayout();
	boolean scrollable;
	int scrollY;

	public Container() {
		getStyle().setPadding(0);
	}

	Container target() { return this; }
	Component[] children() {
		synchronized (kids) {
			Component[] a = new Component[kids.size()];
			kids.copyInto(a);
			return a;
		}
	}
	int scrollX() { return 0; }

	void insert(int index, Object constraint, Component c) {
		if (c == null) return;
		if (c.owner != null) c.owner.removeChild(c);
		c.owner = this;
		c.constraint = constraint;
		synchronized (kids) {
			if (index < 0 || index > kids.size()) index = kids.size();
			kids.insertElementAt(c, index);
		}
		relayout();
	}
	void removeChild(Component c) {
		boolean had;
		synchronized (kids) {
			had = kids.removeElement(c);
		}
		if (had) {
			c.owner = null;
			Form f = getForm();
			if (f != null) f.childRemoved(c);
			relayout();
		}
	}

	public void add(Component c) { target().insert(-1, null, c); }
	public void add(Object constraint, Component c) { target().insert(-1, constraint, c); }
	public void addComponent(Component c) { target().insert(-1, null, c); }
	public void addComponent(Object constraint, Component c) { target().insert(-1, constraint, c); }
	public void addItem(Component c) { target().insert(-1, null, c); }
	public void addWithConstraint(String constraint, Component c) { target().insert(-1, constraint, c); }
	public void insertAt(int i, Component c) { target().insert(i, null, c); }
	public void addAt(int i, Component c) { target().insert(i, null, c); }
	public void remove(Component c) { target().removeChild(c); }
	public void removeComponent(Component c) { target().removeChild(c); }
	public void clear() {
		Component[] k = target().children();
		for (int i = 0; i < k.length; i++) target().removeChild(k[i]);
	}
	public void removeAll() { clear(); }
	public boolean contains(Component c) { return target().kids.contains(c); }
	public boolean containsItem(Component c) { return contains(c); }
	public Component getComponentAt(int i) { return getComponent(i); }
	public Component getComponent(int i) {
		Container t = target();
		synchronized (t.kids) {
			return i >= 0 && i < t.kids.size() ? (Component) t.kids.elementAt(i) : null;
		}
	}
	public Component getItem(int i) { return getComponent(i); }
	public int getComponentCount() { return target().kids.size(); }
	public int size() { return getComponentCount(); }
	public int indexOf(Component c) { return target().kids.indexOf(c); }
	public void setLayout(Layout l) { target().layout = l; relayout(); }
	public Layout getLayout() { return target().layout; }
	public void setScrollable(boolean s) { target().scrollable = s; }
	public void setScrollableY(boolean s) { setScrollable(s); }
	public boolean isScrollable() { return scrollable; }
	public void refreshLayout() { relayout(); }
	public void revalidate() { relayout(); }

	protected int calcPreferredWidth() { return layout.prefWidth(this); }
	protected int calcPreferredHeight() { return layout.prefHeight(this); }

	public void doLayout() {
		int iw = contentWidth(), ih = contentHeight();
		if (scrollable) ih = Math.max(ih, layout.prefHeight(this));
		layout.layout(this, insetLeft(), insetTop(), iw, ih);
		Component[] k = children();
		for (int i = 0; i < k.length; i++) if (k[i] instanceof Container) ((Container) k[i]).doLayout();
		clampScroll();
	}
	int contentBottom() {
		Component[] k = children();
		int b = 0;
		for (int i = 0; i < k.length; i++) b = Math.max(b, k[i].y + k[i].height);
		return b + getStyle().pad[2] + getStyle().mar[2];
	}
	void clampScroll() {
		scrollY = Math.max(0, Math.min(scrollY, contentBottom() - height));
	}
	boolean scrollBy(int dy) {
		int old = scrollY;
		scrollY += dy;
		clampScroll();
		return old != scrollY;
	}
	void scrollToShow(int top, int h) {
		if (top < scrollY) scrollY = top;
		else if (top + h > scrollY + height) scrollY = Math.min(top, top + h - height);
		clampScroll();
	}

	void collectFocusables(Vector v) {
		super.collectFocusables(v);
		Component[] k = children();
		for (int i = 0; i < k.length; i++) k[i].collectFocusables(v);
	}
	public void beforeShow() {
		Component[] k = children();
		for (int i = 0; i < k.length; i++) k[i].beforeShow();
	}
	public boolean advanceFrame() {
		boolean r = false;
		Component[] k = children();
		for (int i = 0; i < k.length; i++) r |= k[i].advanceFrame();
		return r;
	}

	public void paint(Graphics g) {
		paintBackground(g);
		paintContent(g);
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.translate(x - scrollX(), y - scrollY);
		Component[] k = children();
		for (int i = 0; i < k.length; i++) {
			Component c = k[i];
			if (c.y + c.height < scrollY || c.y > scrollY + height || c.width <= 0) continue;
			c.paint(g);
			if (c.focused) {
				Style s = c.getStyle();
				g.setColor(0xFF7700);
				g.drawRect(c.x + s.mar[1], c.y + s.mar[0], c.width - s.mar[1] - s.mar[3] - 1, c.height - s.mar[0] - s.mar[2] - 1);
			}
		}
		g.translate(scrollX() - x, scrollY - y);
		g.setClip(cx, cy, cw, ch);
		int total = contentBottom();
		if (scrollable && total > height && height > 0) {
			g.setColor(0x99AABB);
			g.fillRect(x + width - 3, y + scrollY * height / total, 3, Math.max(6, height * height / total));
		}
	}
}
