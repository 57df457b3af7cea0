// Stand-in for the widget toolkit: a grid of equal cells (rows, cols).
package unnamed;

public class GridLayout2 extends GridLayout {
	public GridLayout2(int rows, int cols) { super(rows, cols); }
}
