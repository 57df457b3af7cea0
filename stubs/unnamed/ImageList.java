// Stand-in for the widget toolkit: a 9-image frame (top, bottom, left, right, 4 corners, center).
package unnamed;

public class ImageList {
	final Image[] img;

	ImageList(Image[] img) { this.img = img; }

	public static ImageList of(Image t, Image b, Image l, Image r, Image tl, Image tr, Image bl, Image br, Image c) {
		return new ImageList(new Image[] {t, b, l, r, tl, tr, bl, br, c});
	}

	void paint(Graphics g, int x, int y, int w, int h) {
		boolean art = false;
		for (int i = 0; i < 9; i++) art |= img[i] != null && !img[i].placeholder;
		if (!art) {
			g.setColor(0x8FA5BF);
			g.drawRoundRect(x, y, w - 1, h - 1, 6, 6);
			return;
		}
		Image tl = img[4], br = img[7];
		int lw = tl.getWidth(), th = tl.getHeight(), rw = br.getWidth(), bh = br.getHeight();
		img[8].drawScaled(g, x + lw, y + th, w - lw - rw, h - th - bh);
		img[0].drawScaled(g, x + lw, y, w - lw - rw, th);
		img[1].drawScaled(g, x + lw, y + h - bh, w - lw - rw, bh);
		img[2].drawScaled(g, x, y + th, lw, h - th - bh);
		img[3].drawScaled(g, x + w - rw, y + th, rw, h - th - bh);
		g.drawImage(tl, x, y);
		g.drawImage(img[5], x + w - img[5].getWidth(), y);
		g.drawImage(img[6], x, y + h - img[6].getHeight());
		g.drawImage(br, x + w - rw, y + h - bh);
	}
}
