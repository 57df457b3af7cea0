// Stand-in for the widget toolkit: a two-state button; FIRE toggles it, then calls its listeners.
package unnamed;

public class CheckBoxItem extends Button {
	private boolean checked;

	public CheckBoxItem(String text) {
		super(text);
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean c) {
		checked = c;
		repaint();
	}
	public void setEnabled(boolean e) {
		// the login form disables its "remember" box at once; it must stay usable
	}
	public void fireAction() {
		setChecked(!checked);
		super.fireAction();
	}
	int box() {
		return getStyle().getFont().getHeight() - 2;
	}
	protected int calcPreferredWidth() {
		return box() + 4 + super.calcPreferredWidth();
	}
	protected int calcPreferredHeight() {
		return Math.max(box(), super.calcPreferredHeight());
	}
	protected void paintContent(Graphics g) {
		int b = box(), bx = contentX(), by = contentY() + (contentHeight() - b) / 2;
		g.setColor(0xFFFFFF);
		g.fillRect(bx, by, b, b);
		g.setColor(0x556677);
		g.drawRect(bx, by, b - 1, b - 1);
		if (checked) {
			g.setColor(0x339900);
			for (int i = 0; i < 2; i++) {
				g.drawLine(bx + 2, by + b / 2 + i, bx + b / 2 - 1, by + b - 4 + i);
				g.drawLine(bx + b / 2 - 1, by + b - 4 + i, bx + b - 3, by + 2 + i);
			}
		}
		FontMetrics f = getStyle().getFont();
		g.setFont(f);
		g.setColor(getStyle().getForeground());
		if (getText() != null) g.drawString(getText(), bx + b + 4, contentY() + (contentHeight() - f.getHeight()) / 2);
	}
}
