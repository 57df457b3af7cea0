// Stand-in for the widget toolkit: a focusable push button (text and optional icon); FIRE calls its listeners.
package unnamed;

import java.util.Vector;

public class Button extends Label {
	Vector listeners;
	boolean framed;

	public Button(String text) {
		super(text);
		setFocusable(true);
	}
	public void setListener(CommandListener l) {
		if (listeners == null) listeners = new Vector();
		listeners.addElement(l);
	}
	public void setCommandListener(CommandListener l) {
		setListener(l);
	}
	public void setAlignment(int a) {
		if (a != 3) getStyle().setAlignment(a);
	}
	public void fireAction() {
		fire(null, listeners);
	}
	protected void paintContent(Graphics g) {
		super.paintContent(g);
		Image i = getIcon();
		if (i == null || !i.placeholder) return;
		int a = getStyle().align, px = contentX() + (a == 4 ? (contentWidth() - calcPreferredWidth()) / 2 : a == 3 ? contentWidth() - calcPreferredWidth() : 0);
		g.setColor(0x8FA5BF);
		g.drawRoundRect(Math.max(px, contentX()), contentY() + (contentHeight() - i.getHeight()) / 2, i.getWidth() - 1, i.getHeight() - 1, 4, 4);
	}
	protected void paintBackground(Graphics g) {
		super.paintBackground(g);
		if (!framed) return;
		Style s = getStyle();
		int bx = x + s.getMargin(1), by = y + s.getMargin(0);
		int bw = width - s.getMargin(1) - s.getMargin(3) - 1, bh = height - s.getMargin(0) - s.getMargin(2) - 1;
		g.setColor(hasFocus() ? 0xFFEEAA : 0xF2F4F7);
		g.fillRoundRect(bx, by, bw, bh, 6, 6);
		g.setColor(0x8899AA);
		g.drawRoundRect(bx, by, bw, bh, 6, 6);
	}
}
