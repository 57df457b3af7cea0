// Stand-in for the widget toolkit: a screen with title bar, content pane, soft keys/menu, focus and key handling.
package unnamed;

import java.util.Vector;

public class Form extends Panel {
	private static final Command MENU = new Command("\u83dc\u5355");
	final TitleBar title = new TitleBar();
	final Panel content = new Panel();
	final Panel softBar = new Panel();
	private final Label left = new Label(), right = new Label();
	final Vector commands = new Vector();
	private final Vector anims = new Vector();
	private Command backCommand;
	private boolean titleShown = true, cyclic;
	private Vector menu;
	private int menuSel;
	Component focused;

	public Form() {
		getStyle().setBgColor(0xFFFFFF);
		content.setScrollable(true);
		softBar.setLayout(new BorderLayout());
		softBar.getStyle().setBgColor(0x39424C);
		left.getStyle().setFgColor(0xFFFFFF);
		right.getStyle().setFgColor(0xFFFFFF);
		softBar.add("West", left);
		softBar.add("East", right);
		Component[] parts = {title, content, softBar};
		for (int i = 0; i < 3; i++) {
			parts[i].owner = this;
			kids.addElement(parts[i]);
		}
	}

	Container target() { return content; }
	public Panel getContentPane() { return content; }
	public TitleBar getTitleBar() { return title; }
	public void setTitle(String t) { title.setText(t); relayout(); }
	public String getTitle() { return title.getText(); }
	public void setTitleShown(boolean s) { titleShown = s; relayout(); }
	public int getChildCount() { return kids.size(); }
	public Component getChild(int i) { return (Component) kids.elementAt(i); }
	public void addAnimation(Component c) {
		if (!anims.contains(c)) anims.addElement(c);
	}
	boolean animate() {
		boolean r = false;
		for (int i = 0; i < anims.size(); i++) r |= ((Component) anims.elementAt(i)).advanceFrame();
		return r;
	}

	public void addCommand(Command c) {
		if (c != null && !commands.contains(c)) commands.addElement(c);
		updateSoftKeys();
	}
	public void addCommands(Command[] cs) {
		for (int i = 0; i < cs.length; i++) addCommand(cs[i]);
	}
	public void removeCommand(Command c) {
		commands.removeElement(c);
		updateSoftKeys();
	}
	public void removeAllCommands() {
		commands.removeAllElements();
		updateSoftKeys();
	}
	public void setBackCommand(Command c) {
		backCommand = c;
		addCommand(c);
	}
	public void setCyclic(boolean c) { cyclic = c; }
	public int getSoftButtonCount() { return commands.isEmpty() ? 0 : 2; }
	public Component getSoftButton(int i) { return i == 0 ? left : right; }
	private Command soft(boolean l) {
		int n = commands.size();
		if (!l) return n > 0 ? (Command) commands.elementAt(0) : null;
		return n == 2 ? (Command) commands.elementAt(1) : n > 2 ? MENU : null;
	}
	private void updateSoftKeys() {
		Command l = soft(true), r = soft(false);
		left.setText(l == null ? "" : l.getLabel());
		right.setText(r == null ? "" : r.getLabel());
		repaint();
	}

	boolean showsTitle() {
		String t = title.getText();
		return titleShown && t != null && t.length() > 0;
	}
	void layoutIn(int x, int y, int w, int h) {
		setBounds(x, y, w, h);
		content.width = w;
		doLayout();
		doLayout();
	}
	public void doLayout() {
		int th = showsTitle() ? title.getPreferredHeight() : 0, sh = softBar.getPreferredHeight();
		title.setBounds(0, 0, width, th);
		softBar.setBounds(0, height - sh, width, sh);
		content.setBounds(0, th, width, height - th - sh);
		content.doLayout();
		softBar.doLayout();
	}
	protected int calcPreferredHeight() {
		return (showsTitle() ? title.getPreferredHeight() : 0) + content.getPreferredHeight() + softBar.getPreferredHeight();
	}
	protected int calcPreferredWidth() { return content.getPreferredWidth(); }

	void collectFocusables(Vector v) { content.collectFocusables(v); }
	public void beforeShow() { content.beforeShow(); }
	void childRemoved(Component c) {
		for (Component p = focused; p != null; p = p.owner)
			if (p == c) {
				focused.focused = false;
				focused = null;
				return;
			}
	}
	void initFocus() {
		Vector v = new Vector();
		collectFocusables(v);
		if (focused != null && v.contains(focused)) focused.scrollRectToVisible(0, focused.height);
		else setFocused(v.isEmpty() ? null : (Component) v.elementAt(0));
	}
	public Component getFocused() { return focused; }
	public void setFocused(Component c) {
		if (c == focused) return;
		Component old = focused;
		focused = c;
		if (old != null) old.setFocusState(false);
		if (c != null) {
			c.setFocusState(true);
			c.scrollRectToVisible(0, c.height);
		}
		repaint();
	}

	void fireCommand(Command c, CommandEvent e) {
		c.onCommand(e);
	}
	private void fireSoft(Command c) {
		if (c == MENU) {
			menu = new Vector();
			for (int i = 1; i < commands.size(); i++) menu.addElement(commands.elementAt(i));
			menuSel = 0;
		} else if (c != null) fireCommand(c, new CommandEvent(null, c));
	}

	void handleKey(int code, int game) {
		if (menu != null) {
			if (game == javax.microedition.lcdui.Canvas.UP) menuSel = (menuSel + menu.size() - 1) % menu.size();
			else if (game == javax.microedition.lcdui.Canvas.DOWN) menuSel = (menuSel + 1) % menu.size();
			else if (code == -7 || code == -8) menu = null;
			else if (code == -6 || game == javax.microedition.lcdui.Canvas.FIRE) {
				Command c = (Command) menu.elementAt(menuSel);
				menu = null;
				fireCommand(c, new CommandEvent(null, c));
			}
			return;
		}
		if (code == -6 || code == -7) {
			fireSoft(soft(code == -6));
			return;
		}
		if (code == -8 && backCommand != null) {
			fireCommand(backCommand, new CommandEvent(null, backCommand));
			return;
		}
		Component f = focused;
		if (f != null && f.keyPressed(code, game)) return;
		if (game == javax.microedition.lcdui.Canvas.FIRE) {
			if (f != null) f.fireAction();
			else if (soft(true) != MENU) fireSoft(soft(true));
		} else if (game == javax.microedition.lcdui.Canvas.UP || game == javax.microedition.lcdui.Canvas.DOWN) {
			moveFocus(game == javax.microedition.lcdui.Canvas.DOWN ? 1 : -1, true);
		} else if (game == javax.microedition.lcdui.Canvas.LEFT || game == javax.microedition.lcdui.Canvas.RIGHT) {
			moveFocus(game == javax.microedition.lcdui.Canvas.RIGHT ? 1 : -1, false);
		}
	}

	private void moveFocus(int dir, boolean vertical) {
		Vector v = new Vector();
		collectFocusables(v);
		Component cur = focused;
		if (cur == null || !v.contains(cur)) {
			if (!v.isEmpty()) setFocused((Component) v.elementAt(dir > 0 ? 0 : v.size() - 1));
			else if (vertical) content.scrollBy(dir * content.height / 3);
			return;
		}
		int cx = cur.getAbsoluteX() + cur.width / 2, cy = cur.getAbsoluteY() + cur.height / 2;
		Component best = null;
		int bestScore = Integer.MAX_VALUE;
		for (int i = 0; i < v.size(); i++) {
			Component c = (Component) v.elementAt(i);
			if (c == cur) continue;
			int ax = c.getAbsoluteX(), ay = c.getAbsoluteY();
			int dx = (ax + c.width / 2 - cx) * dir, dy = (ay + c.height / 2 - cy) * dir;
			int score;
			if (vertical) {
				if (dy <= 0 || (dir > 0 ? ay < cur.getAbsoluteY() + 1 : ay + c.height > cur.getAbsoluteY() + cur.height - 1)) continue;
				score = dy * 4 + Math.abs(dx);
			} else {
				if (dx <= 0 || ay >= cur.getAbsoluteY() + cur.height || ay + c.height <= cur.getAbsoluteY()) continue;
				score = dx;
			}
			if (score < bestScore) {
				bestScore = score;
				best = c;
			}
		}
		if (vertical) {
			int vTop = content.getAbsoluteY(), vBottom = vTop + content.height;
			boolean far = best == null || (dir > 0 ? best.getAbsoluteY() > vBottom : best.getAbsoluteY() + best.height < vTop);
			if (far && content.scrollBy(dir * content.height * 2 / 3)) return;
		}
		if (best == null && cyclic) best = (Component) v.elementAt(dir > 0 ? 0 : v.size() - 1);
		if (best != null) setFocused(best);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (menu == null) return;
		FontMetrics f = getStyle().getFont();
		int lh = f.getHeight() + 4, mw = 0;
		for (int i = 0; i < menu.size(); i++) mw = Math.max(mw, f.stringWidth(((Command) menu.elementAt(i)).getLabel()));
		mw += 12;
		int mh = lh * menu.size() + 2, mx = x, my = y + softBar.y - mh;
		g.setColor(0xFFFFFF);
		g.fillRect(mx, my, mw, mh);
		g.setColor(0x39424C);
		g.drawRect(mx, my, mw - 1, mh - 1);
		g.setFont(f);
		for (int i = 0; i < menu.size(); i++) {
			if (i == menuSel) {
				g.setColor(0xFF7700);
				g.fillRect(mx + 1, my + 1 + i * lh, mw - 2, lh);
			}
			g.setColor(i == menuSel ? 0xFFFFFF : 0);
			g.drawString(((Command) menu.elementAt(i)).getLabel(), mx + 6, my + 3 + i * lh);
		}
	}
}
