/*
 * Submits the bet held by its double colour ball page when the command fires.
 */
package unnamed;

final class ConfirmBetAction extends Command {
    private final DoubleColorBallPage page;
    ConfirmBetAction(DoubleColorBallPage page, String label) {
        super(label);
        this.page = page;
    }

    public final void onCommand(CommandEvent event) {
        try {
            DoubleColorBallPage.submitBet(this.page);
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }
}
