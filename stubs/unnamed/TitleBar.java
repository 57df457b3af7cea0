// Stand-in for the widget toolkit: the title area of a View (shown when it has a text).
package unnamed;

public class TitleBar extends Component {
	private String text;

	public TitleBar() {
		getStyle().setBgColor(0x2B6CB0);
		getStyle().setFgColor(0xFFFFFF);
		getStyle().setPadding(3);
	}
	public String getText() { return text; }
	public void setText(String t) { text = t; }
	protected int calcPreferredHeight() { return getStyle().getFont().getHeight(); }
	protected int calcPreferredWidth() { return getStyle().getFont().stringWidth(text); }
	protected void paintContent(Graphics g) {
		if (text == null) return;
		FontMetrics f = getStyle().getFont();
		g.drawString(text, contentX() + Math.max(0, (contentWidth() - f.stringWidth(text)) / 2), contentY());
	}
}
