// Stand-in for the widget toolkit: read-only wrapping text (the same widget as Label2).
package unnamed;

public class TextArea extends Label2 {
	public TextArea(String text) {
		super(text);
	}
	public TextArea(String text, int rgb) {
		super(text, rgb);
	}
}
