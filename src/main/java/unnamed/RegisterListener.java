/*
 * Listener that starts registration on its owning bind form through BindAlipayForm's static
 * startRegister.
 */
package unnamed;

final class RegisterListener implements CommandListener {
	private final BindAlipayForm owner;

	RegisterListener(BindAlipayForm owner) {
		this.owner = owner;
	}

	public final void onCommand(CommandEvent c) {
		BindAlipayForm.startRegister(owner);
	}
}
