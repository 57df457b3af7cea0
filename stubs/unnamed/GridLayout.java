// Stand-in for the widget toolkit: a grid of equal cells (rows, cols).
package unnamed;

public class GridLayout extends Layout {
	private final int cols;

	public GridLayout(int rows, int cols) { this.cols = Math.max(1, cols); }

	void layout(Container c, int x, int y, int w, int h) {
		Component[] k = c.children();
		int cw = (w - gap * (cols - 1)) / cols, ch = cell(k, false);
		for (int i = 0; i < k.length; i++)
			k[i].setBounds(x + (i % cols) * (cw + gap), y + (i / cols) * (ch + gap), cw, ch);
	}
	int prefWidth(Container c) {
		return cols * cell(c.children(), true) + gap * (cols - 1);
	}
	int prefHeight(Container c) {
		Component[] k = c.children();
		int rows = (k.length + cols - 1) / cols;
		return rows == 0 ? 0 : rows * cell(k, false) + gap * (rows - 1);
	}
	private static int cell(Component[] k, boolean wide) {
		int m = 0;
		for (int i = 0; i < k.length; i++) m = Math.max(m, wide ? k[i].getPreferredWidth() : k[i].getPreferredHeight());
		return m;
	}
}
