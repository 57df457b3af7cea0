/*
 * Asks how many random bets to add and builds them on the screen with its minimum pick counts. It
 * then adds them to the running total and pushes a bet page showing the whole bet list.
 */
package unnamed;

/**
 * Adds the chosen number of randomly picked bets and opens the bet page.
 */
final class RandomPickListener implements CommandListener {
	private final int[] betCounts;
	private final CurrentLotteryJob lottery;
	private final DoubleColorBallScreen screen;

	RandomPickListener(DoubleColorBallScreen screen, int[] betCounts, CurrentLotteryJob lottery) {
		this.screen = screen;
		this.betCounts = betCounts;
		this.lottery = lottery;
	}

	public final void onCommand(CommandEvent e) {
		int selectedIndex = DoubleColorBallScreen.getCountSelector(this.screen).showAndGetSelection();
		System.out.println(new StringBuffer().append("index: ").append(selectedIndex).toString());
		// -1 means the dialog gave no choice, so nothing is added.
		if (selectedIndex != -1) {
			// With the screen's 1 to 16 range, index 4 gives 5 bets, each of 6 red balls and 1
			// blue ball.
			int betCount = this.betCounts[selectedIndex];
			DoubleColorBallScreen.totalBetCount += betCount;
			DoubleColorBallPage page = new DoubleColorBallPage(this.lottery, this.screen.buildBets(betCount, DoubleColorBallScreen.getRedMin(this.screen), DoubleColorBallScreen.getBlueMin(this.screen)), DoubleColorBallScreen.totalBetCount);
			ViewStack.getInstance().push(page);
			DoubleColorBallScreen.resetSelections(this.screen);
		}
	}
}
