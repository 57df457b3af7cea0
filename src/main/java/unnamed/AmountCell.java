/*
 * Renders a TransItem as a list cell: type and institution on the left, and its date plus a signed
 * amount on the right, colored by sign.
 */
package unnamed;

public final class AmountCell extends TwoLineCell {
	public AmountCell() {
		super(2, 2);
	}
	public final Component renderValue(Object item) {
		if (!(item instanceof TransItem))
			return this;
		TransItem info = (TransItem) item;
		titleLabel.setText(info.transType);
		subtitleLabel.setText(info.transInstitution);
		subtitleLabel.getFocusStyle().setFgColor(0x999999);
		float amount = Float.parseFloat(info.money);
		int color;
		String sAmount;
		// Zero falls to the else branch, so money "0" shows "-0.0 元" while "12.5" shows "12.5 元";
		// non-numeric money makes parseFloat throw.
		if (amount > 0.0F) {
			color = 0x449900;
			sAmount = (new StringBuffer()).append(Math.abs(amount)).append(" ").append("元").toString();
		} else {
			color = 0xff7700;
			sAmount = (new StringBuffer()).append("-").append(Math.abs(amount)).append(" ").append("元").toString();
		}
		rightTop.setText(info.simpleDate);
		rightBottom.setText(sAmount);
		rightBottom.getFocusStyle().setFgColor(color);
		return this;
	}
}
