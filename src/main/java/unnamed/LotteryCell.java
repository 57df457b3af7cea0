/*
 * Two-line cell that shows a LotteryBet: red balls on the first line in red, blue balls on the
 * second in 0xaaff.
 */
package unnamed;

public final class LotteryCell extends TwoLineCell {
	public LotteryCell() {
		super(2, 1);
	}
	public final Component renderValue(Object item) {
		// The item must be a LotteryBet, or the cast throws.
		LotteryBet draw = (LotteryBet) item;
	    titleLabel.setText((new StringBuffer()).append(draw.redLabel).append("：").toString());
	    titleLabel.getFocusStyle().setFgColor(0xff0000);
	    titleValue.setText(draw.redValue);
	    titleValue.getFocusStyle().setFgColor(0xff0000);
	    subtitleLabel.setText((new StringBuffer()).append(draw.blueLabel).append("：").toString());
	    subtitleLabel.getFocusStyle().setFgColor(0xaaff);
	    subtitleValue.setText(draw.blueValue);
	    subtitleValue.getFocusStyle().setFgColor(0xaaff);
	    // The result is discarded; the call only recomputes the preferred height.
	    getPreferredHeight();
	    return this;
	}
}
