/*
 * Renders any item by its toString as one title line; null throws.
 */
package unnamed;

public final class TextCell extends TwoLineCell {
	public TextCell() {
		super(1, 1);
	}
	public final Component renderValue(Object item) {
		titleLabel.setText(item.toString());
		return this;
	}
}
