// Stand-in for the widget toolkit: a framed push button whose icon is also called its image.
package unnamed;

public class FramedButton extends Button {
	public FramedButton(String text) {
		super(text);
		framed = true;
		getStyle().setPadding(4);
		getStyle().setAlignment(4);
	}
	public Image getImage() {
		return getIcon();
	}
	public void setImage(Image i) {
		setIcon(i);
		relayout();
	}
	public void bindTo(Component c) {
	}
	public void attachTo(Component c) {
	}
}
