package unnamed;

final class ConfirmButton2 extends Command {
	private final ConfirmDialog dialog;
	
	ConfirmButton2(ConfirmDialog cd, String text) {
		super(text);
		dialog = cd;
	}
	public final void onCommand(CommandEvent evt) {
		ConfirmDialog.markConfirmed(dialog, true);
		dialog.dismiss();
	}
}
