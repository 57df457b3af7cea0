package unnamed;

/**
 * Handles the blue-ball random-pick-count selection in the double-color ball screen.
 * Shows a dialog to pick the number of blue balls to auto-select, then
 * randomly selects that many blue balls.
 */
final class BlueBallCountListener implements CommandListener {
    private final ChoiceDialog countSelector;
    private final int[] values;
    private final DoubleColorBallScreen screen;

    BlueBallCountListener(DoubleColorBallScreen screen, ChoiceDialog countSelector, int[] values) {
        this.screen = screen;
        this.countSelector = countSelector;
        this.values = values;
    }

    public final void onCommand(CommandEvent e) {
        int selectedIndex;
        if ((selectedIndex = countSelector.showAndGetSelection()) != -1) {
            this.screen.blueCount = values[selectedIndex];
            DoubleColorBallScreen.getBlueList(this.screen).randomSelect(this.screen.blueCount);
        }
    }
}
