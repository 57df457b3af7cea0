/*
 * Runnable that lays out its LoadingDialog, then logs the show under the dialog tag.
 */
package unnamed;

final class DialogShowTask implements Runnable {
	private final LoadingDialog dialog;
	
	DialogShowTask(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	public final void run() {
		dialog.layoutDialog();
		AppLog.logInfo("dialog","LoadingDialog show");
	}
}
