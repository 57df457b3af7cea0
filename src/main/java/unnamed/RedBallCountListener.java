package unnamed;

/**
 * Handles the red-ball random-pick-count selection in the double-color ball screen.
 * Shows a dialog to pick the number of red balls to auto-select, then
 * randomly selects that many red balls.
 */
final class RedBallCountListener implements CommandListener {

    private final ChoiceDialog countSelector;
    private final int[] values;
    private final DoubleColorBallScreen screen;


    RedBallCountListener(DoubleColorBallScreen screen, ChoiceDialog countSelector, int[] values) {
        this.screen = screen;
        this.countSelector = countSelector;
        this.values = values;
    }

    public final void onCommand(CommandEvent e) {
        int selectedIndex;
        if ((selectedIndex = countSelector.showAndGetSelection()) != -1) {
            this.screen.redCount = values[selectedIndex];
            DoubleColorBallScreen.getRedList(this.screen).randomSelect(this.screen.redCount);
        }
    }
}
