// Stand-in for the widget toolkit: left-to-right rows with wrapping (the default layout of a Panel).
package unnamed;

public class FlowLayout extends Layout {
	void layout(Container c, int x, int y, int w, int h) {
		rows(c, x, y, w, true);
	}
	private int rows(Container c, int x, int y, int w, boolean set) {
		Component[] k = c.children();
		int a = align != 0 ? align : c.getStyle().align, i = 0, cy = y;
		while (i < k.length) {
			int j = i, rw = 0, rh = 0;
			while (j < k.length) {
				int pw = Math.min(k[j].getPreferredWidth(), w);
				if (j > i && rw + gap + pw > w) break;
				rw += (j > i ? gap : 0) + pw;
				rh = Math.max(rh, k[j].getPreferredHeight());
				j++;
			}
			int cx = x + (a == 4 ? (w - rw) / 2 : a == 3 ? w - rw : 0);
			for (int m = i; set && m < j; m++) {
				int pw = Math.min(k[m].getPreferredWidth(), w);
				k[m].setBounds(cx, cy, pw, rh);
				cx += pw + gap;
			}
			cy += rh + gap;
			i = j;
		}
		return cy > y ? cy - y - gap : 0;
	}
	int prefWidth(Container c) {
		Component[] k = c.children();
		int w = 0;
		for (int i = 0; i < k.length; i++) w += k[i].getPreferredWidth() + (i > 0 ? gap : 0);
		return w;
	}
	int prefHeight(Container c) {
		int w = c.getWidth() > 0 ? c.contentWidth() : Integer.MAX_VALUE / 2;
		return rows(c, 0, 0, w, false);
	}
}
