/*
 * Text field that draws a fixed suffix string at its right edge. The suffix's width is added to
 * one padding.
 */
package unnamed;

public final class SuffixTextField extends TextField {
	private String text;
	private FontMetrics measureLabel;
	
	public SuffixTextField(String label, String hint) {
		super(label, 5, (byte) 0);
		measureLabel = new Label("中").getFocusStyle().getFont();
		text = hint;
		// The existing paddings are passed in a new order, and the last one grows by the hint's
		// width measured with a Label's font.
		getFocusStyle().setPadding(getFocusStyle().getPadding(0), getFocusStyle().getPadding(2), getFocusStyle().getPadding(1), measureLabel.stringWidth(hint) + getFocusStyle().getPadding(3));
	}
	public final void paint(Graphics g) {
		super.paint(g);
		g.setFont(measureLabel);
		g.setColor(0);
		// The x position is the right edge minus the text width in the default font and padding 1.
		// The y position is the top padding.
		g.drawString(text, (getX() + getWidth()) - FontMetrics.getDefault().stringWidth(text) - getFocusStyle().getPadding(1), getY() + getFocusStyle().getPadding(0));
	}
}
