/*
 * Renders an order as a two-line cell: issue over buy time on the left, and status over total fee
 * on the right.
 */
package unnamed;

public final class OrderCell extends TwoLineCell {
	public OrderCell() {
		super(2, 2);
	}

	public final Component renderValue(Object value) {
		if (value instanceof OrderDetail) {
			OrderDetail detail = (OrderDetail)value;
			this.titleLabel.setText(detail.issue);
			this.subtitleLabel.setText(detail.buyTime);
			this.subtitleLabel.getStyle().setColor(10066329);
			this.rightTop.setText(detail.orderStatus);
			this.rightBottom.setText(detail.totalFee);
			this.rightBottom.getStyle().setColor(4495616);
		}

		// Other values leave the previous text in place.
		return this;
	}
}
