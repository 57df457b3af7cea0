/*
 * Painter that fills the whole given bounds with one fixed color; the panel argument is ignored.
 */
package unnamed;

public final class ItemPainter implements Painter {
	public ItemPainter(BasePanel panel) {
	}
	public final void paint(Graphics g, Bounds bounds) {
		g.setColor(0xc1cfe2);
		g.fillRect(bounds.getX(), bounds.getY(), bounds.getSize().getWidth(), bounds.getSize().getHeight());
	}
}
