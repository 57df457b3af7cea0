// Stand-in for the widget toolkit: paints a component background inside its bounds.
package unnamed;

public interface Painter {
	void paint(Graphics g, Bounds b);
}
