/*
 * Shows a String array as one row, element 0 as title and element 1 at top right; fewer than two
 * elements throws.
 */
package unnamed;

public final class PairCell extends TwoLineCell {
	public PairCell() {
		super(1, 2);
	}
	public final Component renderValue(Object item) {
		if (!(item instanceof String[]))
			return this;
		String info[] = (String[]) item;
		titleLabel.setText(info[0]);
		rightTop.setText(info[1]);
		return this;
	}
}
