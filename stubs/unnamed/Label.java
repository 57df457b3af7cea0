// Stand-in for the widget toolkit: one line of text and/or an icon (alignment 1 left, 4 center, 3 right).
package unnamed;

public class Label extends Component {
	private String text;
	private Image icon;

	public Label() {}
	public Label(String text) { this.text = text; }
	public Label(Image icon) { this.icon = icon; }

	public String getText() { return text; }
	public void setText(String t) {
		text = t;
		if (owner != null) relayout();
	}
	public Image getIcon() { return icon; }
	public void setIcon(Image i) {
		icon = i;
		repaint();
	}

	protected int calcPreferredWidth() {
		int w = text != null ? getStyle().getFont().stringWidth(text) : 0;
		return icon == null ? w : icon.getWidth() + (w > 0 ? 2 + w : 0);
	}
	protected int calcPreferredHeight() {
		int h = text != null || icon == null ? getStyle().getFont().getHeight() : 0;
		return icon == null ? h : Math.max(h, icon.getHeight());
	}

	protected void paintContent(Graphics g) {
		Style s = getStyle();
		int cw = contentWidth(), ch = contentHeight(), tw = calcPreferredWidth(), a = s.align;
		int px = contentX() + (a == 4 ? (cw - tw) / 2 : a == 3 ? cw - tw : 0);
		if (px < contentX()) px = contentX();
		if (icon != null) {
			g.drawImage(icon, px, contentY() + (ch - icon.getHeight()) / 2);
			px += icon.getWidth() + 2;
		}
		if (text != null) {
			FontMetrics f = s.getFont();
			g.setFont(f);
			g.setColor(isEnabled() ? s.fg : 0x999999);
			g.drawString(text, px, contentY() + (ch - f.getHeight()) / 2);
		}
	}
}
