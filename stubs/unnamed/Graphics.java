// Stand-in for the widget toolkit: drawing on top of javax.microedition.lcdui.Graphics (top-left anchors).
package unnamed;

public class Graphics {
	private static final int TL = javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT;
	public final javax.microedition.lcdui.Graphics g;
	private FontMetrics font;

	public Graphics(javax.microedition.lcdui.Graphics g) { this.g = g; }

	public void setColor(int c) { g.setColor(c); }
	public int getColor() { return g.getColor(); }
	public void setFont(FontMetrics f) {
		font = f;
		if (f != null && f.font != null) g.setFont(f.font);
	}
	public FontMetrics getFont() { return font != null ? font : FontMetrics.getDefault(); }
	public void drawString(String s, int x, int y) {
		if (s != null) g.drawString(s, x, y, TL);
	}
	public void drawImage(Image i, int x, int y) {
		if (i != null && i.img != null) g.drawImage(i.img, x, y, TL);
	}
	public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
	public void drawRect(int x, int y, int w, int h) { g.drawRect(x, y, w, h); }
	public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
	public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
	public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { g.fillTriangle(x1, y1, x2, y2, x3, y3); }
	public void translate(int dx, int dy) { g.translate(dx, dy); }
	public int getTranslateX() { return g.getTranslateX(); }
	public int getTranslateY() { return g.getTranslateY(); }
	public int getClipX() { return g.getClipX(); }
	public int getClipY() { return g.getClipY(); }
	public int getClipWidth() { return g.getClipWidth(); }
	public int getClipHeight() { return g.getClipHeight(); }
	public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
	public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }

	public void fillGradient(int c1, int c2, int x, int y, int w, int h, boolean horizontal) {
		int n = horizontal ? w : h;
		if (n <= 0) return;
		for (int i = 0; i < n; i++) {
			int c = 0;
			for (int s = 0; s < 24; s += 8) {
				int a = c1 >> s & 255, b = c2 >> s & 255;
				c |= (a + (b - a) * i / n) << s;
			}
			g.setColor(c);
			if (horizontal) g.drawLine(x + i, y, x + i, y + h - 1); else g.drawLine(x, y + i, x + w - 1, y + i);
		}
		g.setColor(c1);
	}
}
