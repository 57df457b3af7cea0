/*
 * Command that pops the top view off the shared view stack when triggered.
 */
package unnamed;

final class BackCommand extends Command {
	BackCommand(BaseForm owner, String label) {
		super(label);
	}

	public final void onCommand(CommandEvent c) {
		ViewStack.getInstance().pop();
	}
}
