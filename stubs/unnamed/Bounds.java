// Stand-in for the widget toolkit: a rectangle handed to Painters.
package unnamed;

public class Bounds {
	private int x, y, w, h;

	public Bounds(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; }
	public int getX() { return x; }
	public int getY() { return y; }
	public Size getSize() { return new Size(w, h); }
	public void setLocation(int x, int y) { this.x = x; this.y = y; }
	public void setSize(int w, int h) { this.w = w; this.h = h; }
}
