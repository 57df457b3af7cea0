/*
 * Dialog command that sets its ConfirmDialog's confirmed flag and then dismisses the dialog.
 */
package unnamed;

final class YesCommand extends Command {
	private final ConfirmDialog dialog;
	
	YesCommand(ConfirmDialog cd, String text) {
		super(text);
		dialog = cd;
	}
	public final void onCommand(CommandEvent evt) {
		ConfirmDialog.markConfirmed(dialog, true);
		dialog.dismiss();
	}
}
