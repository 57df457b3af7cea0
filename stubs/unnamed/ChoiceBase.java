// Stand-in for the widget toolkit: a scrolling single-selection list; rows are drawn by its ListRenderer.
package unnamed;

import java.util.Vector;

public class ChoiceBase extends Component implements ItemListener {
	final ListModel model;
	private ListRenderer renderer;
	Vector listeners;
	Command command;
	private int top;

	public ChoiceBase(Object[] items) {
		this(new DefaultListModel(items));
	}
	public ChoiceBase(Vector items) {
		this(new DefaultListModel(items));
	}
	public ChoiceBase(ListModel m) {
		model = m;
		m.addListener(this);
		setFocusable(true);
	}
	public ListModel getItems() {
		return model;
	}
	public ListModel getModel() {
		return model;
	}
	int rowCount() {
		return model.size();
	}
	Object rowItem(int i) {
		return model.get(i);
	}
	public int getSelectedIndex() {
		return model.getSelectedIndex();
	}
	public void setSelectedIndex(int i) {
		model.setSelectedIndex(i);
		repaint();
	}
	public Object getSelectedItem() {
		return rowItem(getSelectedIndex());
	}
	public boolean hasSelection() {
		int i = getSelectedIndex();
		return isEnabled() && i >= 0 && i < model.size();
	}
	public void addItem(Object o) {
		model.add(o);
	}
	public void setRenderer(ListRenderer r) {
		renderer = r;
		relayout();
	}
	public ListRenderer getRenderer() {
		if (renderer == null) renderer = new TextCell();
		return renderer;
	}
	public void addListener(CommandListener l) {
		if (listeners == null) listeners = new Vector();
		listeners.addElement(l);
	}
	public void setCommand(Command c) {
		command = c;
	}
	public void onChanged(int type, int index) {
		int n = rowCount(), s = getSelectedIndex();
		if (s >= n && n > 0) model.setSelectedIndex(n - 1);
		if (top >= n) top = 0;
		relayout();
	}

	private Component cell(int i, boolean sel, int y) {
		Object it = rowItem(i);
		Component c = it == null ? null : getRenderer().getCellComponent(this, it, i, sel);
		if (c == null) return null;
		c.setX(contentX());
		c.setY(y);
		c.setWidth(contentWidth());
		c.setHeight(c.getPreferredHeight());
		if (c instanceof Container) ((Container) c).doLayout();
		return c;
	}
	int rowHeight(int i) {
		Component c = cell(i, false, 0);
		return c == null ? 0 : c.getHeight();
	}
	protected int calcPreferredWidth() {
		int w = 0;
		for (int i = 0; i < rowCount() && i < 40; i++) {
			Object it = rowItem(i);
			Component c = it == null ? null : getRenderer().getCellComponent(this, it, i, false);
			if (c != null) w = Math.max(w, c.getPreferredWidth());
		}
		return Math.min(w, Display.getInstance().getDisplayWidth() - insetsH());
	}
	protected int calcPreferredHeight() {
		int h = 0, max = Display.getInstance().getDisplayHeight() * 3 / 5;
		for (int i = 0; i < rowCount() && h < max; i++) h += rowHeight(i);
		return Math.max(Math.min(h, max), getStyle().getFont().getHeight());
	}
	void ensureVisible() {
		int sel = getSelectedIndex(), h = 0, i = sel;
		if (sel < top) top = Math.max(sel, 0);
		while (i >= top) {
			h += rowHeight(i);
			if (h > contentHeight() && i < sel) break;
			i--;
		}
		if (i >= top) top = i + 1;
	}
	protected void paintContent(Graphics g) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(contentX(), contentY(), contentWidth(), contentHeight());
		int n = rowCount(), sel = getSelectedIndex(), y = contentY(), bottom = y + contentHeight();
		if (top >= n) top = 0;
		for (int i = top; i < n && y < bottom; i++) {
			boolean s = i == sel && hasFocus();
			Component c = cell(i, s, y);
			if (c == null) continue;
			if (s) {
				Component bg = getRenderer().getDefaultPanel();
				if (bg != null) {
					bg.setBounds(contentX(), y, contentWidth(), c.getHeight());
					bg.paint(g);
				}
			}
			c.paint(g);
			y += c.getHeight();
		}
		g.setClip(cx, cy, cw, ch);
		if (top > 0 || y > bottom) {
			g.setColor(0x99AABB);
			int sh = Math.max(6, contentHeight() / Math.max(1, n) * 3);
			g.fillRect(x + width - 3, contentY() + (contentHeight() - sh) * sel / Math.max(1, n - 1), 3, sh);
		}
	}
	public boolean keyPressed(int keyCode, int gameAction) {
		int sel = getSelectedIndex();
		if (gameAction == javax.microedition.lcdui.Canvas.UP && sel > 0) sel--;
		else if (gameAction == javax.microedition.lcdui.Canvas.DOWN && sel < rowCount() - 1) sel++;
		else return false;
		model.setSelectedIndex(sel);
		ensureVisible();
		repaint();
		return true;
	}
	public void fireAction() {
		if (getSelectedItem() != null) act(new CommandEvent(this, command));
	}
	boolean act(CommandEvent e) {
		for (int i = 0; listeners != null && i < listeners.size() && !e.isConsumed(); i++)
			((CommandListener) listeners.elementAt(i)).onCommand(e);
		if (e.isConsumed() || command == null) return e.isConsumed();
		Form f = getForm();
		if (f != null) f.fireCommand(command, e);
		else command.onCommand(e);
		return true;
	}
}
