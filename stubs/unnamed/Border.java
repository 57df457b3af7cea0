// Stand-in for the widget toolkit: a line border (color, thickness) that can also carry a 9-image background.
package unnamed;

public class Border {
	int color, thickness;
	ImageList images;
	final int[] off = new int[4], mar = new int[4];

	public Border(int color, int thickness) { this.color = color; this.thickness = thickness; }
	public void setBackground(TabFocusImages i) { images = i; }
	public void setMargin(int t, int b, int l, int r) { mar[0] = t; mar[2] = b; mar[1] = l; mar[3] = r; }
	public void setOffset(int side, int px) { off[side] = px; }

	void paint(Graphics g, int x, int y, int w, int h) {
		if (thickness <= 0) return;
		g.setColor(color);
		for (int i = 0; i < thickness; i++) g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
	}
}
