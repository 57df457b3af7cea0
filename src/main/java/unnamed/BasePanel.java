/*
 * Panel base with an opaque focus style that shows a failed job's memo as a warning and returns
 * true.
 */
package unnamed;

public class BasePanel extends Panel {
	public BasePanel() {
		getFocusStyle().setAlpha(255);
	}
	public void onEvent(Object event) {
	}
	public boolean handleJobFailure(BaseJob job) {
		TaskQueue.showWarning(job.getMemo());
		return true;
	}
	public void onActivate() {
	}
}
