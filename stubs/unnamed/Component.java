// Stand-in for the widget toolkit: the base widget (geometry, style, focus, painting, keys).
package unnamed;

import java.util.Vector;

/*
 * Toolkit protocol (for widget writers):
 * - x/y are relative to the parent container's top-left; paint(g) draws at getX()/getY() in the parent's
 *   coordinate system (Container.paint translates by its own x/y minus scroll before painting children).
 * - Bounds include the style margin; background/skin is drawn inside the margin, content inside margin+padding:
 *   use contentX()/contentY()/contentWidth()/contentHeight() in paint. Override paintContent(g) for the content
 *   (paint() = paintBackground(g) + paintContent(g)); or override paint(g) and call super.paint(g).
 * - Preferred size: override calcPreferredWidth()/calcPreferredHeight() returning the CONTENT size; the toolkit
 *   adds padding+margin (getPreferredSize() is the overridable hook, setPreferredWidth/Height/Size fix it).
 * - Only one Style per component: getStyle()==getFocusStyle()==getSelectedStyle()==getPressedStyle()==getDisabledStyle().
 *   The toolkit draws the focus frame around the focused component itself; hasFocus() tells if focused.
 * - Keys: the EDT gives keys to the focused component first: boolean keyPressed(keyCode, gameAction) returns true if
 *   consumed (e.g. a list moving its selection); otherwise UP/DOWN/LEFT/RIGHT move focus and FIRE calls fireAction().
 *   Game actions are javax.microedition.lcdui.Canvas.UP/DOWN/LEFT/RIGHT/FIRE; soft keys are handled by the Form.
 * - Actions: fire(cmd, listeners) builds a CommandEvent(this, cmd), calls cmd.onCommand then each
 *   CommandListener.onCommand in order until the event is consumed (all on the EDT).
 * - scrollRectToVisible(top, h) (relative to this component) scrolls the nearest scrollable ancestor, e.g. a list row.
 * - Threads: repaint()/refresh()/relayout() are safe from any thread (they only flag work for the EDT).
 *   Display.getInstance().isEDT() tells if you are on the UI thread.
 * - Focusable defaults to false; widgets that take focus call setFocusable(true) in their constructor.
 * - beforeShow() is called on every component of a View each time it is shown (before releaseResources()).
 */
public class Component {
	int x, y, width, height;
	Container owner;
	Object constraint;
	private Style style = new Style();
	private Border topBorder, bottomBorder;
	private int prefW = -1, prefH = -1;
	private boolean focusable, enabled = true;
	boolean focused;
	private String name;
	private Vector focusListeners;

	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void setX(int v) { x = v; }
	public void setY(int v) { y = v; }
	public void setWidth(int v) { width = v; }
	public void setHeight(int v) { height = v; }
	public void setBounds(int x, int y, int w, int h) { this.x = x; this.y = y; width = w; height = h; }

	public int getAbsoluteX() { return x + (owner == null ? 0 : owner.getAbsoluteX() - owner.scrollX()); }
	public int getAbsoluteY() { return y + (owner == null ? 0 : owner.getAbsoluteY() - owner.scrollY); }

	public int insetLeft() { return style.mar[1] + style.pad[1]; }
	public int insetTop() { return style.mar[0] + style.pad[0]; }
	public int insetsH() { return style.mar[1] + style.pad[1] + style.mar[3] + style.pad[3]; }
	public int insetsV() { return style.mar[0] + style.pad[0] + style.mar[2] + style.pad[2]; }
	public int contentX() { return x + insetLeft(); }
	public int contentY() { return y + insetTop(); }
	public int contentWidth() { return Math.max(0, width - insetsH()); }
	public int contentHeight() { return Math.max(0, height - insetsV()); }

	protected int calcPreferredWidth() { return 0; }
	protected int calcPreferredHeight() { return 0; }
	protected Size getPreferredSize() {
		return new Size(calcPreferredWidth() + insetsH(), calcPreferredHeight() + insetsV());
	}
	public int getPreferredWidth() { return prefW >= 0 ? prefW : getPreferredSize().getWidth(); }
	public int getPreferredHeight() { return prefH >= 0 ? prefH : getPreferredSize().getHeight(); }
	public void setPreferredWidth(int w) { prefW = w; }
	public void setPreferredHeight(int h) { prefH = h; }
	public void setPreferredSize(Size s) { prefW = s.getWidth(); prefH = s.getHeight(); }

	public Style getStyle() { return style; }
	public Style getFocusStyle() { return style; }
	public Style getSelectedStyle() { return style; }
	public Style getPressedStyle() { return style; }
	public Style getDisabledStyle() { return style; }
	public Border getTopBorder() {
		if (topBorder == null) topBorder = new Border(-1, 0);
		return topBorder;
	}
	public Border getBottomBorder() {
		if (bottomBorder == null) bottomBorder = new Border(-1, 0);
		return bottomBorder;
	}
	public void setBorder(Border b) { style.border = b; }
	public void setPadding(int p) { style.setPadding(p); }

	public Panel getParent() { return owner instanceof Panel ? (Panel) owner : null; }
	public Container getOwner() { return owner; }
	public Form getForm() {
		Component c = this;
		while (c != null && !(c instanceof Form)) c = c.owner;
		return (Form) c;
	}
	public Component getComponent() { return this; }
	public Object getConstraint() { return constraint; }

	public void setFocusable(boolean f) { focusable = f; }
	public boolean isFocusable() { return focusable; }
	public void setEnabled(boolean e) { enabled = e; repaint(); }
	public boolean isEnabled() { return enabled; }
	public void setName(String n) { name = n; }
	public String getName() { return name; }
	public boolean hasFocus() { return focused; }
	public boolean isRTL() { return false; }
	public void requestFocus() {
		Form f = getForm();
		if (f != null) f.setFocused(this);
	}
	public void addFocusListener(FocusListener l) {
		if (focusListeners == null) focusListeners = new Vector();
		focusListeners.addElement(l);
	}
	void setFocusState(boolean f) {
		focused = f;
		if (focusListeners != null)
			for (int i = 0; i < focusListeners.size(); i++) {
				FocusListener l = (FocusListener) focusListeners.elementAt(i);
				if (f) l.focusGained(this); else l.focusLost(this);
			}
		onFocusChanged(f);
	}
	protected void onFocusChanged(boolean gained) {}
	void collectFocusables(Vector v) {
		if (focusable && enabled) v.addElement(this);
	}
	public void scrollRectToVisible(int top, int h) {
		for (Component p = this; p.owner != null; p = p.owner) {
			Container o = p.owner;
			if (o.scrollable) {
				o.scrollToShow(top + p.y, h);
				repaint();
				return;
			}
			top += p.y - o.scrollY;
		}
	}
	public void attach(Component c) {}
	public void addItem(Component c) {}
	public void beforeShow() {}

	public boolean keyPressed(int keyCode, int gameAction) { return false; }
	public void fireAction() {}
	protected boolean fire(Command cmd, Vector listeners) {
		CommandEvent e = new CommandEvent(this, cmd);
		if (cmd != null) {
			Form f = getForm();
			if (f != null) f.fireCommand(cmd, e);
			else cmd.onCommand(e);
		}
		if (listeners != null)
			for (int i = 0; i < listeners.size() && !e.isConsumed(); i++)
				((CommandListener) listeners.elementAt(i)).onCommand(e);
		return e.isConsumed();
	}
	public boolean advanceFrame() { return false; }

	public void paint(Graphics g) {
		paintBackground(g);
		paintContent(g);
	}
	protected void paintContent(Graphics g) {}
	protected void paintBackground(Graphics g) {
		Style s = style;
		int bx = x + s.mar[1], by = y + s.mar[0];
		int bw = width - s.mar[1] - s.mar[3], bh = height - s.mar[0] - s.mar[2];
		if (bw <= 0 || bh <= 0) return;
		if (s.alpha > 0) {
			g.setColor(s.bg);
			g.fillRect(bx, by, bw, bh);
		}
		if (s.bgImage != null) s.bgImage.drawScaled(g, bx, by, bw, bh);
		if (topBorder != null && topBorder.images != null) topBorder.images.paint(g, bx, by, bw, bh);
		if (s.images != null) s.images.paint(g, bx, by, bw, bh);
		if (s.painter != null) s.painter.paint(g, new Bounds(bx, by, bw, bh));
		if (s.border != null) s.border.paint(g, bx, by, bw, bh);
		g.setColor(s.fg);
		g.setFont(s.getFont());
	}

	public void repaint() { Display.getInstance().repaint(); }
	public void refresh() { repaint(); }
	public void refresh(boolean relayout) {
		if (relayout) relayout(); else repaint();
	}
	public void relayout() { Display.getInstance().revalidate(); }
}
