/*
 * Menu command that starts the binding step on its owning form through BindAlipayForm's static
 * startBind.
 */
package unnamed;

final class ConfirmBindCommand extends Command {
	private final BindAlipayForm owner;

	ConfirmBindCommand(BindAlipayForm owner, String label) {
		super(label);

		this.owner = owner;
	}

	public final void onCommand(CommandEvent c) {
		BindAlipayForm.startBind(this.owner);
	}
}
