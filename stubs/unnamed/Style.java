// Stand-in for the widget toolkit: colours, font, padding/margin (sides 0 top,1 left,2 bottom,3 right), background.
package unnamed;

public class Style {
	int fg, bg = 0xFFFFFF, alpha, align;
	final int[] pad = {2, 2, 2, 2}, mar = new int[4];
	FontMetrics font;
	Image bgImage;
	ImageList images;
	Painter painter;
	Border border;

	public int getForeground() { return fg; }
	public int getBgColor() { return bg; }
	public int getAlpha() { return alpha; }
	public int getAlignment() { return align; }
	public FontMetrics getFont() { return font != null ? font : FontMetrics.getDefault(); }
	public FontMetrics getSelectedFont() { return getFont(); }
	public void setFont(FontMetrics f) { font = f; }
	public int getPadding(int side) { return pad[side]; }
	public int getMargin(int side) { return mar[side]; }
	public int getPadding(boolean rtl, int side) { return pad[side]; }
	public int getMargin(boolean rtl, int side) { return mar[side]; }

	public void setFgColor(int c) { fg = c; }
	public void setColor(int c) { fg = c; }
	public void setForeground(int c) { fg = c; }
	public void setBgColor(int c) { bg = c; alpha = 255; }
	public void setAlpha(int a) { alpha = a; }
	public void setBgTransparency(int a) { alpha = a; }
	public void setAlignment(int a) { align = a; }
	public void setBackground(Image i) { bgImage = i; }
	public void setBackgroundImage(Image i) { bgImage = i; }
	public void setBackground(ImageList l) { images = l; }
	public void setBackground(TabFocusImages l) { images = l; }
	public void setImages(ImageList l) { images = l; }
	public void setSkin(Skin s) { images = s; }
	public void setBorder(ImageBorder b) { images = b; }
	public void setBorder(int w) {}
	public void setBorderWidth(int w) {
		if (w == 0) { images = null; border = null; }
	}
	public void setBgPainter(Painter p) { painter = p; }

	public void setPadding(int p) { set(pad, p, p, p, p); }
	public void setPadding(int t, int b, int l, int r) { set(pad, t, b, l, r); }
	public void setPadding(int side, int px) { pad[side] = px; }
	public void setMargin(int m) { set(mar, m, m, m, m); }
	public void setMargin(int t, int b, int l, int r) { set(mar, t, b, l, r); }
	public void setMargin(int side, int px) { mar[side] = px; }

	private static void set(int[] a, int t, int b, int l, int r) { a[0] = t; a[1] = l; a[2] = b; a[3] = r; }
}
