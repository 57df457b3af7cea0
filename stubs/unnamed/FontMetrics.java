// Stand-in for the widget toolkit: the toolkit font over javax.microedition.lcdui.Font.
package unnamed;

public class FontMetrics {
	private static FontMetrics def;
	final javax.microedition.lcdui.Font font;

	FontMetrics(javax.microedition.lcdui.Font f) { font = f; }

	public static FontMetrics getDefault() {
		if (def == null) def = getFont(0, 0, 0);
		return def;
	}
	public static FontMetrics getFont(int face, int style, int size) {
		javax.microedition.lcdui.Font f = null;
		try {
			f = javax.microedition.lcdui.Font.getFont(face, style, size);
		} catch (Throwable t) {
		}
		return new FontMetrics(f);
	}
	public static int rgba(int face, int style, int size) { return face << 16 | style << 8 | size; }

	public int stringWidth(String s) {
		if (s == null) return 0;
		return font != null ? font.stringWidth(s) : s.length() * 8;
	}
	public int charWidth(char c) { return font != null ? font.charWidth(c) : 8; }
	public int getHeight() { return font != null ? font.getHeight() : 14; }
}
