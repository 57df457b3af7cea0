/*
 * Menu command that shows a new record list form by pushing it onto the shared ViewStack.
 */
package unnamed;

final class ViewLogCommand extends Command {
	ViewLogCommand(BaseForm owner,String label) {
		super(label);
	}

    public final void onCommand(CommandEvent c) {
        ViewStack.getInstance().push(new RecordListForm());
    }
}
