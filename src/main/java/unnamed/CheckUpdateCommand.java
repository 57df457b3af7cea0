/*
 * Menu command that, when chosen, asks its owning form to check for an update.
 */
package unnamed;

final class CheckUpdateCommand extends Command {
	private final BaseForm form;

	CheckUpdateCommand(BaseForm owner,String label) {
		super(label);

		this.form = owner;
	}

    public final void onCommand(CommandEvent c) {
        form.checkUpdate(); 
    }
}
