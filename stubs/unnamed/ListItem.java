// Stand-in for the widget toolkit: a numbered ball that FIRE toggles (style 0 red, 1 blue).
package unnamed;

public class ListItem extends CheckBoxItem {
	private final int color;

	public ListItem(String text, int style) {
		super(text);
		color = style == 1 ? 0x2255CC : 0xDD2222;
	}
	public boolean isSelected() {
		return isChecked();
	}
	public void setSelected(boolean s) {
		setChecked(s);
	}
	public Object getValue() {
		return getText();
	}
	private int d() {
		return Math.max(getStyle().getFont().getHeight(), getStyle().getFont().stringWidth("00")) + 4;
	}
	protected int calcPreferredWidth() {
		return d();
	}
	protected int calcPreferredHeight() {
		return d();
	}
	protected void paintContent(Graphics g) {
		int d = d(), bx = contentX() + (contentWidth() - d) / 2, by = contentY() + (contentHeight() - d) / 2;
		g.setColor(isChecked() ? color : 0xFFFFFF);
		g.g.fillArc(bx, by, d, d, 0, 360);
		g.setColor(color);
		g.g.drawArc(bx, by, d - 1, d - 1, 0, 360);
		FontMetrics f = getStyle().getFont();
		g.setFont(f);
		g.setColor(isChecked() ? 0xFFFFFF : color);
		String t = getText();
		g.drawString(t, bx + (d - f.stringWidth(t)) / 2, by + (d - f.getHeight()) / 2);
	}
}
