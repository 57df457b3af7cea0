// Stand-in for the widget toolkit: North/South/East/West at preferred size, Center (or no constraint) fills the rest.
package unnamed;

public class BorderLayout extends Layout {
	private static final String[] SIDES = {"North", "South", "West", "East"};

	private static Component[] parts(Container c) {
		Component[] k = c.children(), p = new Component[5];
		for (int i = 0; i < k.length; i++) {
			int s = 4;
			for (int j = 0; j < 4; j++) if (SIDES[j].equals(k[i].constraint)) s = j;
			p[s] = k[i];
		}
		return p;
	}
	void layout(Container c, int x, int y, int w, int h) {
		Component[] p = parts(c);
		int top = y, bottom = y + h, left = x, right = x + w;
		if (p[0] != null) { int ph = p[0].getPreferredHeight(); p[0].setBounds(x, y, w, ph); top += ph + gap; }
		if (p[1] != null) { int ph = p[1].getPreferredHeight(); bottom -= ph; p[1].setBounds(x, bottom, w, ph); bottom -= gap; }
		int mh = Math.max(0, bottom - top);
		if (p[2] != null) { int pw = p[2].getPreferredWidth(); p[2].setBounds(x, top, pw, mh); left += pw + gap; }
		if (p[3] != null) { int pw = p[3].getPreferredWidth(); right -= pw; p[3].setBounds(right, top, pw, mh); right -= gap; }
		Component[] k = c.children();
		for (int i = 0; i < k.length; i++)
			if (k[i] != p[0] && k[i] != p[1] && k[i] != p[2] && k[i] != p[3])
				k[i].setBounds(left, top, Math.max(0, right - left), mh);
	}
	int prefWidth(Container c) {
		Component[] p = parts(c);
		int mid = 0, n = 0;
		for (int i = 2; i < 5; i++) if (p[i] != null) { mid += p[i].getPreferredWidth(); n++; }
		mid += n > 1 ? gap * (n - 1) : 0;
		return Math.max(mid, Math.max(w(p[0], true), w(p[1], true)));
	}
	int prefHeight(Container c) {
		Component[] p = parts(c);
		int mid = Math.max(w(p[2], false), Math.max(w(p[3], false), w(p[4], false)));
		int h = mid + w(p[0], false) + w(p[1], false);
		return h + (p[0] != null ? gap : 0) + (p[1] != null ? gap : 0);
	}
	private static int w(Component c, boolean wide) {
		return c == null ? 0 : wide ? c.getPreferredWidth() : c.getPreferredHeight();
	}
}
