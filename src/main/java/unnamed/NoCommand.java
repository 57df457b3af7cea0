/*
 * Dialog command that only dismisses, leaving the confirmed flag unset.
 */
package unnamed;

final class NoCommand extends Command {
	private final ConfirmDialog dialog;
	
	NoCommand(ConfirmDialog cd, String text) {
		super(text);
		dialog = cd;
	}
	public final void onCommand(CommandEvent evt) {
		dialog.dismiss();
	}
}
