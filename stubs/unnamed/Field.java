// Stand-in for the widget toolkit: a one-line selector (combo box); FIRE picks a value in a popup list.
package unnamed;

import java.util.Vector;

public class Field extends ChoiceBase {
	private String text;

	public Field(Vector items) {
		super(items);
	}
	public Field(Object[] items) {
		super(items);
	}
	public Object getValue() {
		Object o = getSelectedItem();
		return o != null ? o : text != null ? text : "";
	}
	public void setText(String t) {
		text = t;
		for (int i = 0; i < model.size(); i++)
			if (String.valueOf(model.get(i)).equals(t)) {
				setSelectedIndex(i);
				text = null;
			}
		relayout();
	}
	public void setListener(CommandListener l) {
		addListener(l);
	}
	public void setCommandListener(CommandListener l) {
		addListener(l);
	}
	protected int calcPreferredWidth() {
		int w = 40;
		for (int i = 0; i < model.size(); i++) w = Math.max(w, getStyle().getFont().stringWidth(String.valueOf(model.get(i))));
		return w + arrow() + 6;
	}
	protected int calcPreferredHeight() {
		return getStyle().getFont().getHeight() + 4;
	}
	private int arrow() {
		return getStyle().getFont().getHeight();
	}
	protected void paintContent(Graphics g) {
		int bx = contentX(), by = contentY(), bw = contentWidth(), bh = contentHeight(), a = arrow();
		g.setColor(0xFFFFFF);
		g.fillRect(bx, by, bw, bh);
		g.setColor(0x8899AA);
		g.drawRect(bx, by, bw - 1, bh - 1);
		g.fillRect(bx + bw - a, by, a, bh);
		g.setColor(0xFFFFFF);
		int ax = bx + bw - a / 2, ay = by + bh / 2;
		g.fillTriangle(ax - a / 3, ay - a / 6, ax + a / 3, ay - a / 6, ax, ay + a / 4);
		String s = getValue().toString();
		FontMetrics f = getStyle().getFont();
		while (s.length() > 0 && f.stringWidth(s) > bw - a - 4) s = s.substring(0, s.length() - 1);
		g.setFont(f);
		g.setColor(getStyle().getForeground());
		g.drawString(s, bx + 2, by + (bh - f.getHeight()) / 2);
	}
	public boolean keyPressed(int keyCode, int gameAction) {
		return false;
	}
	public void fireAction() {
		int n = model.size();
		if (n == 0) return;
		Object[] a = new Object[n];
		for (int i = 0; i < n; i++) a[i] = model.get(i);
		ChoiceList list = new ChoiceList(a);
		list.setRenderer(getRenderer());
		list.setSelectedIndex(getSelectedIndex());
		final Dialog d = new Dialog();
		d.setTitleShown(false);
		d.setLayout(new BorderLayout());
		d.add(list);
		list.addListener(new CommandListener() {
			public void onCommand(CommandEvent e) {
				d.dismiss();
			}
		});
		if (showPopup(d, list) == d.getCommands().getCancelCommand()) return;
		text = null;
		setSelectedIndex(list.getSelectedIndex());
		relayout();
		fire(null, listeners);
	}
	protected Command showPopup(Dialog d, ChoiceList list) {
		d.setBackCommand(d.getCommands().getCancelCommand());
		d.addCommand(d.getCommands().getOkCommand());
		return d.show("Center", true);
	}
}
