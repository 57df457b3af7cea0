package unnamed;

final class ReleaseTask implements Runnable
{
    ReleaseTask(CallbackDispatcher dispatcher)
    {
        this.owner =dispatcher;
    }
    
    public void run()
    {
        if (CallbackDispatcher.getTarget(owner)!=null)
        {
        	CallbackDispatcher.getTarget(owner).dispose();
            CallbackDispatcher.clearTarget(owner, null);
        }
    }
    
    private final CallbackDispatcher owner;
}
