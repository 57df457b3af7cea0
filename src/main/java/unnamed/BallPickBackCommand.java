package unnamed;

/**
 * Back command for the double-color ball lottery number selection screen.
 * Stops the countdown and pops back to the previous screen; if any balls
 * are selected, the user must confirm discarding them first.
 */
final class BallPickBackCommand extends Command {

    private final DoubleColorBallScreen screen;


    BallPickBackCommand(DoubleColorBallScreen screen, String label) {
        super(label);
        this.screen = screen;
    }

    public final void onCommand(CommandEvent e) {
        if (DoubleColorBallScreen.getRedList(this.screen).getSelectedCount() <= 0 && DoubleColorBallScreen.getBlueList(this.screen).getSelectedCount() <= 0) {
            DoubleColorBallScreen.getCountdownLabel(this.screen).stop();
            ViewStack.getInstance().pop();
        } else {
            if (TaskQueue.confirmInfo("您填写的信息将丢失，请确定要放弃吗？")) {
                DoubleColorBallScreen.getCountdownLabel(this.screen).stop();
                ViewStack.getInstance().pop();
            }

        }
    }
}
