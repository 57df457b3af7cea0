package unnamed;

/**
 * If both selections are valid, adds the selected red and blue balls
 * to the running bet list and opens the bet page.
 */
final class ConfirmBetCommand extends Command {
	private final CurrentLotteryJob lottery;
	private final DoubleColorBallScreen screen;

	ConfirmBetCommand(DoubleColorBallScreen screen, String label, CurrentLotteryJob lottery) {
		super(label);
		this.screen = screen;
		this.lottery = lottery;
	}

	public final void onCommand(CommandEvent e) {
		// Both lists must pass validation. If either fails, nothing is added and the current picks
		// are kept.
		if (DoubleColorBallScreen.getRedList(this.screen).validateSelection() && DoubleColorBallScreen.getBlueList(this.screen).validateSelection()) {
			// This pick's combination count is added before the page is built, so the page
			// receives the updated total.
			DoubleColorBallScreen.totalBetCount += DoubleColorBallScreen.countBets(this.screen);
			String redValue = MultiSelectList.joinNames(DoubleColorBallScreen.getRedList(this.screen).getSelectedItems());
			String blueValue = MultiSelectList.joinNames(DoubleColorBallScreen.getBlueList(this.screen).getSelectedItems());
			DoubleColorBallPage nextScreen = new DoubleColorBallPage(this.lottery, this.screen.addBet(redValue, blueValue), DoubleColorBallScreen.totalBetCount);
			ViewStack.getInstance().push(nextScreen);
			// This runs last because addBet counts bets from the current selection.
			DoubleColorBallScreen.resetSelections(this.screen);
		}
	}
}
