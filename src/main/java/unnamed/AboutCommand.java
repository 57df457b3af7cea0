/*
 * Command that, when triggered, builds a new about screen and pushes it onto the shared view
 * stack.
 */
package unnamed;

final class AboutCommand extends Command {
	AboutCommand(BaseForm owner,String label) {
		super(label);
	}

    
	public final void onCommand(CommandEvent c) {
		AboutScreen abf = new AboutScreen();
		ViewStack.getInstance().push(abf);
	}
}
