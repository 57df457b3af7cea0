// Stand-in for the widget toolkit: editable text box; FIRE or a typed key edits it in the host's TextBox.
package unnamed;

import java.util.Vector;

public class TextInput extends Component implements javax.microedition.lcdui.CommandListener {
	static final int PASSWORD = 65536;
	String text = "";
	String label;
	int constraint;
	int rows = 1;
	private boolean editable = true, invalid;
	Vector listeners;

	public TextInput() {
		setFocusable(true);
	}
	public TextInput(String text) {
		this();
		setText(text);
	}
	public static void setRegion(char c) {
	}
	public String getText() {
		return text;
	}
	public void setText(String t) {
		text = t == null ? "" : t;
		relayout();
	}
	public void setEditable(boolean e) {
		editable = e;
		setFocusable(e);
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public void setInvalid(boolean b) {
		invalid = b;
		repaint();
	}
	public void setListener(CommandListener l) {
		if (listeners == null) listeners = new Vector();
		listeners.addElement(l);
	}
	String shown() {
		if ((constraint & PASSWORD) == 0) return text;
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < text.length(); i++) b.append('*');
		return b.toString();
	}
	int labelHeight() {
		return 0;
	}
	int lines() {
		int w = width > 0 ? contentWidth() - 4 : Display.getInstance().getDisplayWidth() - insetsH() - 20;
		return Math.max(rows, WrappingLabel.wrap(shown(), getStyle().getFont(), w).size());
	}
	protected int calcPreferredWidth() {
		return Math.max(getStyle().getFont().stringWidth(shown()), 40) + 4;
	}
	protected int calcPreferredHeight() {
		return labelHeight() + lines() * getStyle().getFont().getHeight() + 4;
	}
	protected void paintContent(Graphics g) {
		FontMetrics f = getStyle().getFont();
		int bx = contentX(), by = contentY() + labelHeight(), bw = contentWidth(), bh = contentHeight() - labelHeight();
		if (label != null && label.length() > 0) {
			g.setFont(f);
			g.setColor(getStyle().getForeground());
			g.drawString(label, bx, contentY());
		}
		if (editable) {
			g.setColor(0xFFFFFF);
			g.fillRect(bx, by, bw, bh);
			g.setColor(invalid ? 0xFF0000 : 0x8899AA);
			g.drawRect(bx, by, bw - 1, bh - 1);
		}
		g.setFont(f);
		g.setColor(getStyle().getForeground());
		String s = shown();
		if (rows == 1 && this instanceof TextField) {
			while (s.length() > 0 && f.stringWidth(s) > bw - 4) s = s.substring(1);
			g.drawString(s, bx + 2, by + 2);
			return;
		}
		Vector v = WrappingLabel.wrap(s, f, bw - 4);
		for (int i = 0; i < v.size() && (i + 1) * f.getHeight() <= bh; i++)
			g.drawString((String) v.elementAt(i), bx + 2, by + 2 + i * f.getHeight());
	}
	public boolean keyPressed(int keyCode, int gameAction) {
		if (editable && keyCode > 32) {
			edit(String.valueOf((char) keyCode));
			return true;
		}
		return false;
	}
	public void fireAction() {
		if (editable) edit("");
	}
	// NUMERIC (2) and DECIMAL (5) are typed in an ANY box (the host's box drops "." and refuses values past an int)
	// and filtered when the box is confirmed.
	private boolean numeric() {
		return (constraint & 0xFFFF) == 2 || (constraint & 0xFFFF) == 5;
	}
	private void edit(String typed) {
		String title = label == null ? "" : label;
		int open = numeric() ? constraint & ~0xFFFF : constraint;
		javax.microedition.lcdui.TextBox tb;
		try {
			tb = new javax.microedition.lcdui.TextBox(title, text + typed, 256, open);
		} catch (IllegalArgumentException e) {
			tb = new javax.microedition.lcdui.TextBox(title, "", 256, open);
		}
		tb.addCommand(new javax.microedition.lcdui.Command("确定", javax.microedition.lcdui.Command.OK, 1));
		tb.addCommand(new javax.microedition.lcdui.Command("返回", javax.microedition.lcdui.Command.BACK, 2));
		tb.setCommandListener(this);
		Display.getInstance().showNative(tb);
	}
	public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable s) {
		Display.getInstance().restore();
		if (c.getCommandType() != javax.microedition.lcdui.Command.OK) return;
		String typed = ((javax.microedition.lcdui.TextBox) s).getString();
		final StringBuffer t = new StringBuffer();
		for (int i = 0; i < typed.length(); i++) {
			char ch = typed.charAt(i);
			if (!numeric() || ch >= '0' && ch <= '9' || ch == '.' && (constraint & 0xFFFF) == 5) t.append(ch);
		}
		Display.getInstance().invokeLater(new Runnable() {
			public void run() {
				setText(t.toString());
				invalid = false;
				fire(null, listeners);
			}
		});
	}
}
