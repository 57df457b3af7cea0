/*
 * Pushes the withdraw form onto the view stack when the event queue runs it.
 */
package unnamed;

final class PushFormTask implements Runnable
{
	private final WithdrawForm event;
	
	PushFormTask(AccountPanel panel, WithdrawForm event)
	{
		this.event = event;
	}
	
	public final void run()
	{
		ViewStack.getInstance().push(event);
	}
}
