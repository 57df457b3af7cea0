// Stand-in for the widget toolkit: read-only wrapping text (the same widget as WrappingLabel).
package unnamed;

public class TextArea extends WrappingLabel {
	public TextArea(String text) {
		super(text);
	}
	public TextArea(String text, int rgb) {
		super(text, rgb);
	}
}
