/*
 * Menu command that pushes a new HelpDialog onto the shared ViewStack, which shows it immediately.
 */
package unnamed;

final class HelpCommand extends Command {
	HelpCommand(BaseForm owner,String label) {
		super(label);
	}

    public final void onCommand(CommandEvent c) {
        HelpDialog hd = new HelpDialog();
        ViewStack.getInstance().push(hd);
    }
}
