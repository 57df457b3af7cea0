// Stand-in for the widget toolkit: a launcher button with its icon above its text.
package unnamed;

public class ImageButton extends Button {
	public ImageButton(String text, Image icon) {
		super(text);
		setIcon(icon);
	}
	public void setImage(Image i) {
		setIcon(i);
		relayout();
	}
	public void bindTo(Component c) {
	}
	public void attachTo(Component c) {
	}
	private int iconH() {
		return getIcon() == null ? 0 : getIcon().getHeight() + 2;
	}
	protected int calcPreferredWidth() {
		return Math.max(getIcon() == null ? 0 : getIcon().getWidth(), getStyle().getFont().stringWidth(getText()));
	}
	protected int calcPreferredHeight() {
		return iconH() + getStyle().getFont().getHeight();
	}
	protected void paintContent(Graphics g) {
		FontMetrics f = getStyle().getFont();
		int cx = contentX() + contentWidth() / 2, cy = contentY() + (contentHeight() - calcPreferredHeight()) / 2;
		if (getIcon() != null) g.drawImage(getIcon(), cx - getIcon().getWidth() / 2, cy);
		g.setFont(f);
		g.setColor(getStyle().getForeground());
		String t = getText() == null ? "" : getText();
		g.drawString(t, cx - f.stringWidth(t) / 2, cy + iconH());
	}
}
