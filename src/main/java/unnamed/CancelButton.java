package unnamed;

final class CancelButton extends Command {
	private final ConfirmDialog dialog;
	
	CancelButton(ConfirmDialog cd, String text) {
		super(text);
		dialog = cd;
	}
	public final void onCommand(CommandEvent evt) {
		dialog.dismiss();
	}
}
