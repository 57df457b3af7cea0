// Stand-in for the widget toolkit: an image button (the captcha).
package unnamed;

public class ImageItem extends FramedButton {
	public ImageItem(String text) {
		super(text);
	}
}
