/*
 * Menu command that opens a new feedback screen by pushing it onto the shared ViewStack, which
 * shows it at once.
 */
package unnamed;

final class FeedbackCommand extends Command {
	private final BaseForm form;

	FeedbackCommand(BaseForm owner,String label) {
		super(label);

		this.form = owner;
	}

    public final void onCommand(CommandEvent c) {
        FeedbackScreen ff = new FeedbackScreen();
        ViewStack.getInstance().push(ff);
    }
}
