package unnamed;

/**
 * Handles the "清空已选" (Clear Selection) command in the double-color ball screen,
 * which clears all selected red and blue balls.
 */
final class ClearSelectionListener implements CommandListener {
	private final DoubleColorBallScreen screen;

	ClearSelectionListener(DoubleColorBallScreen screen) {
		this.screen = screen;
	}

	public final void onCommand(CommandEvent e) {
		DoubleColorBallScreen.getRedList(this.screen).clearSelection();
		DoubleColorBallScreen.getBlueList(this.screen).clearSelection();
	}
}
