/*
 * Renders a TradeItem: goods name over status memo on the left, signed money and trade time on the
 * right, with time colored by status.
 */
package unnamed;

public final class TradeCell extends TwoLineCell {
	public TradeCell() {
		super(2, 2);
	}
	public final Component renderValue(Object item) {
		if (!(item instanceof TradeItem))
			return this;
		TradeItem info = (TradeItem) item;
		titleLabel.setText(info.goodsName);
		subtitleLabel.setText(info.tradeStatusMemo);
		subtitleLabel.getFocusStyle().setFgColor(0x999999);
		// Only an act of exactly 买 gets the minus sign; any other act shows plus.
		if (info.act.equals("买"))
			rightTop.setText((new StringBuffer()).append("- ").append(info.tradeMoney).append(" ").append("元").toString());
		else
			rightTop.setText((new StringBuffer()).append("+ ").append(info.tradeMoney).append(" ").append("元").toString());
		rightTop.getFocusStyle().setFgColor(0x999999);
		rightBottom.setText(info.tradeTime);
		// Closed and finished trades share one color; every other status gets a second.
		if (info.tradeStatus.equals("TRADE_CLOSED"))
			rightBottom.getFocusStyle().setFgColor(0x000000);
		else
		if (info.tradeStatus.equals("TRADE_FINISHED"))
			rightBottom.getFocusStyle().setFgColor(0x000000);
		else
			rightBottom.getFocusStyle().setFgColor(0xff7700);
		return this;
	}
}
