/*
 * Returns to the previous view by popping the top of the shared view stack when fired.
 */
package unnamed;

final class ContinueNumberAction extends Command {

    ContinueNumberAction(DoubleColorBallPage page, String label) {
        super(label);
    }

    public final void onCommand(CommandEvent event) {
        ViewStack.getInstance().pop();
    }
}
