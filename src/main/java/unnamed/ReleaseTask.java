/*
 * Queued work that dismisses the shared loading dialog, then clears the owning dispatcher's
 * target.
 */
package unnamed;

final class ReleaseTask implements Runnable
{
    ReleaseTask(CallbackDispatcher dispatcher)
    {
        this.owner =dispatcher;
    }
    
    public void run()
    {
        LoadingDialog.getInstance().dismiss();
        CallbackDispatcher.clearTarget(owner, null);
    }
    
    private final CallbackDispatcher owner;
}
