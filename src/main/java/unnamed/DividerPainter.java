/*
 * Painter that draws a two-pixel horizontal divider along the top edge of its bounds, one line in
 * each of two colors, then restores the previous drawing color.
 */
package unnamed;

final class DividerPainter implements Painter
{
    DividerPainter(DividerPanel dividerPanel)
    {
    }

    public final void paint(Graphics graphics, Bounds bounds)
    {
        int oldColor = graphics.getColor();
        graphics.setColor(0xDDE5EE);
        graphics.drawLine(bounds.getX(), bounds.getY(), bounds.getX() + bounds.getSize().getWidth(), bounds.getY());
        graphics.setColor(0xFFFFFF);
        graphics.drawLine(bounds.getX(), bounds.getY() + 1, bounds.getX() + bounds.getSize().getWidth(), bounds.getY() + 1);
        graphics.setColor(oldColor);
    }
}
