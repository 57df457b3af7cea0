// Stand-in for the widget toolkit: wrapper around a javax.microedition.lcdui.Image (blank placeholders for missing art).
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	public final javax.microedition.lcdui.Image img;
	final boolean placeholder;
	private final int w, h;

	public Image(javax.microedition.lcdui.Image img) {
		this.img = img;
		placeholder = false;
		w = img.getWidth();
		h = img.getHeight();
	}
	private Image(int w, int h) {
		javax.microedition.lcdui.Image i = null;
		try {
			i = javax.microedition.lcdui.Image.createRGBImage(new int[w * h], w, h, true);
		} catch (Throwable t) {
		}
		img = i;
		placeholder = true;
		this.w = w;
		this.h = h;
	}

	public static Image blank(int w, int h) { return new Image(w, h); }
	public static Image createImage(byte[] data, int off, int len) {
		return new Image(javax.microedition.lcdui.Image.createImage(data, off, len));
	}
	public static Image fromStream(InputStream in) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(in));
	}

	public int getWidth() { return w; }
	public int getHeight() { return h; }

	void drawScaled(Graphics g, int x, int y, int dw, int dh) {
		if (img == null || placeholder || dw <= 0 || dh <= 0) return;
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, dw, dh);
		for (int ty = y; ty < y + dh; ty += h)
			for (int tx = x; tx < x + dw; tx += w) g.drawImage(this, tx, ty);
		g.setClip(cx, cy, cw, ch);
	}
}
