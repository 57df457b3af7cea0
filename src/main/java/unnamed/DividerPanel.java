/*
 * A thin separator: a blank label drawn by its background painter, with zero margins and a height
 * of 2.
 */
package unnamed;

public final class DividerPanel extends Label
{
    public DividerPanel()
    {
        super(" ");
        getStyle().setBgPainter(new DividerPainter(this));
        getStyle().setMargin(0, 0, 0, 0);
        setPreferredSize(new Size(getPreferredWidth(), 2));
    }
}
