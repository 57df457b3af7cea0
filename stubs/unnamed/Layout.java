// Stand-in for the widget toolkit: base of the layout managers (sizes are content sizes, without insets).
package unnamed;

public abstract class Layout {
	int gap, align;

	public void setGap(int g) { gap = g; }
	public void setAlignment(int a) { align = a; }
	abstract void layout(Container c, int x, int y, int w, int h);
	abstract int prefWidth(Container c);
	abstract int prefHeight(Container c);
}
