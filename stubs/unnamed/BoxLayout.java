// Stand-in for the widget toolkit: stacks children (axis 2 = vertical at full width, 1 = horizontal at full height).
package unnamed;

public class BoxLayout extends Layout {
	private final boolean vertical;

	public BoxLayout(int axis) { vertical = axis != 1; }

	void layout(Container c, int x, int y, int w, int h) {
		Component[] k = c.children();
		for (int i = 0; i < k.length; i++) {
			if (vertical) {
				int ph = k[i].getPreferredHeight();
				k[i].setBounds(x, y, w, ph);
				y += ph + gap;
			} else {
				int pw = k[i].getPreferredWidth();
				k[i].setBounds(x, y, pw, h);
				x += pw + gap;
			}
		}
	}
	int prefWidth(Container c) { return agg(c, false, !vertical); }
	int prefHeight(Container c) { return agg(c, true, vertical); }
	private int agg(Container c, boolean heights, boolean add) {
		Component[] k = c.children();
		int s = 0;
		for (int i = 0; i < k.length; i++) {
			int v = heights ? k[i].getPreferredHeight() : k[i].getPreferredWidth();
			s = add ? s + v + (i > 0 ? gap : 0) : Math.max(s, v);
		}
		return s;
	}
}
