package unnamed;

public final class OrderCell extends TwoLineCell {
	public OrderCell() {
		super(2, 2);
	}

	public final Component renderValue(Object value) {
		if (value instanceof OrderDetail) {
			OrderDetail detail = (OrderDetail)value;
			Label title = this.titleLabel;
			title.setText(detail.issue);
			Label subtitle = this.subtitleLabel;
			subtitle.setText(detail.buyTime);
			this.subtitleLabel.getStyle().setColor(10066329);
			Label topRight = this.rightTop;
			topRight.setText(detail.orderStatus);
			Label bottomRight = this.rightBottom;
			bottomRight.setText(detail.totalFee);
			this.rightBottom.getStyle().setColor(4495616);
		}

		return this;
	}
}
