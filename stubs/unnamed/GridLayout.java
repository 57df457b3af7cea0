// Stand-in for the widget toolkit: a grid of equal cells (rows, cols).
package unnamed;

public class GridLayout extends BoxLayout {
	private final int cols;

	public GridLayout(int rows, int cols) { super(2); this.cols = Math.max(1, cols); }

	void layout(Container c, int x, int y, int w, int h) {
		if (cols == 0) { super.layout(c, x, y, w, h); return; }
		Component[] k = c.children();
		int cw = (w - gap * (cols - 1)) / cols, ch = cell(k, false);
		for (int i = 0; i < k.length; i++)
			k[i].setBounds(x + (i % cols) * (cw + gap), y + (i / cols) * (ch + gap), cw, ch);
	}
	int prefWidth(Container c) {
		return cols == 0 ? super.prefWidth(c) : cols * cell(c.children(), true) + gap * (cols - 1);
	}
	int prefHeight(Container c) {
		Component[] k = c.children();
		int rows = (k.length + cols - 1) / Math.max(1, cols);
		return cols == 0 ? super.prefHeight(c) : rows == 0 ? 0 : rows * cell(k, false) + gap * (rows - 1);
	}
	private static int cell(Component[] k, boolean wide) {
		int m = 0;
		for (int i = 0; i < k.length; i++) m = Math.max(m, wide ? k[i].getPreferredWidth() : k[i].getPreferredHeight());
		return m;
	}
}
