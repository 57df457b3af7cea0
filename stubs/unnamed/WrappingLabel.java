// Stand-in for the widget toolkit: read-only text wrapped over several lines, in an optional colour.
package unnamed;

import java.util.Vector;

public class WrappingLabel extends Component {
	private String text;

	public WrappingLabel(String text) {
		this.text = text;
	}
	public WrappingLabel(String text, int rgb) {
		this(text);
		getStyle().setFgColor(rgb);
	}
	public String getText() {
		return text == null ? "" : text;
	}
	public void setText(String t) {
		text = t;
		relayout();
	}
	int wrapWidth() {
		return width > 0 ? contentWidth() : Display.getInstance().getDisplayWidth() - insetsH() - 16;
	}
	protected int calcPreferredWidth() {
		return Math.min(getStyle().getFont().stringWidth(getText()), wrapWidth());
	}
	protected int calcPreferredHeight() {
		return wrap(getText(), getStyle().getFont(), wrapWidth()).size() * getStyle().getFont().getHeight();
	}
	protected void paintContent(Graphics g) {
		paintLines(g, getText(), getStyle().getForeground(), 0);
	}
	void paintLines(Graphics g, String s, int color, int maxLines) {
		FontMetrics f = getStyle().getFont();
		Vector lines = wrap(s, f, contentWidth());
		int n = maxLines > 0 ? Math.min(maxLines, lines.size()) : lines.size();
		g.setFont(f);
		g.setColor(color);
		int a = getStyle().getAlignment();
		for (int i = 0; i < n; i++) {
			String l = (String) lines.elementAt(i);
			int lx = contentX();
			if (a == 4) lx += (contentWidth() - f.stringWidth(l)) / 2;
			else if (a == 3) lx += contentWidth() - f.stringWidth(l);
			g.drawString(l, lx, contentY() + i * f.getHeight());
		}
	}
	static Vector wrap(String s, FontMetrics f, int w) {
		Vector v = new Vector();
		int start = 0, lineW = 0, space = -1;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\n') {
				v.addElement(s.substring(start, i));
				start = i + 1;
				lineW = 0;
				space = -1;
				continue;
			}
			int cw = f.charWidth(c);
			if (lineW + cw > w && i > start) {
				int end = space > start ? space : i;
				v.addElement(s.substring(start, end));
				start = end == space ? end + 1 : end;
				lineW = f.stringWidth(s.substring(start, i));
				space = -1;
			}
			if (c == ' ') space = i;
			lineW += cw;
		}
		v.addElement(s.substring(start));
		return v;
	}
}
