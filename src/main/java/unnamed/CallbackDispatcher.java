/*
 * Shows the shared loading dialog and keeps it in target; hiding is queued as a ReleaseTask, which
 * later dismisses the dialog and clears target.
 */
package unnamed;

public final class CallbackDispatcher implements TaskExecutor
{
    private LoadingDialog target;

    public final void showProgress(String message, boolean show)
    {
    	LoadingDialog.getInstance().showLoading(message);
    	target = LoadingDialog.getInstance();
    }

    public final void hideProgress()
    {
    	// target stays set until the queue runs the task.
    	EventQueue.getInstance().post(new ReleaseTask(this));
    }
    
    public final void runAsync(Runnable runnable)
    {
    	runnable.run();
    }

    static LoadingDialog getTarget(CallbackDispatcher dispatcher)
    {
    	return dispatcher.target;
    }

    static LoadingDialog clearTarget(CallbackDispatcher dispatcher, LoadingDialog value)
    {
    	dispatcher.target = null;
    	return null;
    }

}
