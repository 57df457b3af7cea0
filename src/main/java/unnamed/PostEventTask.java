package unnamed;

final class PostEventTask implements Runnable
{
	private final WithdrawForm event;
	
	PostEventTask(AccountPanel panel, WithdrawForm event)
	{
		this.event = event;
	}
	
	public final void run()
	{
		ViewStack.getInstance().push(event);
	}
}
