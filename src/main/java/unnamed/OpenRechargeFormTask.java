/*
 * Pushes a RechargeForm for step 2 or 3 when run from the event queue.
 */
package unnamed;

final class OpenRechargeFormTask implements Runnable
{
	private final int step;
	
	OpenRechargeFormTask(PaymentPanel panel, int step)
	{
		this.step = step;
	}
	
	public final void run()
	{
		// Any step other than 2 or 3 pushes nothing.
		if(step == 3)
    		ViewStack.getInstance().push(new RechargeForm(3));
    	else if(step == 2)
    		ViewStack.getInstance().push(new RechargeForm(2));
	}
}
