// Stand-in for the widget toolkit: a width/height pair.
package unnamed;

public class Size {
	private final int w, h;

	public Size(int w, int h) { this.w = w; this.h = h; }
	public int getWidth() { return w; }
	public int getHeight() { return h; }
}
