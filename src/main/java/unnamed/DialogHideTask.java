/*
 * Runnable that dismisses its LoadingDialog each time it runs.
 */
package unnamed;

final class DialogHideTask implements Runnable {
	private final LoadingDialog dialog;
	
	DialogHideTask(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	public final void run() {
		dialog.dismiss();
	}
}
