/*
 * Menu command that asks the user to confirm before leaving; on a yes it ends the MIDlet through
 * the shared AlipayClientMidlet instance.
 */
package unnamed;

import com.alipay.midlet.AlipayClientMidlet;

final class ExitCommand extends Command {
	ExitCommand(BaseForm owner,String label) {
		super(label);
	}

    public final void onCommand(CommandEvent c) {
        String message = "\u60a8\u662f\u5426\u8981\u9000\u51fa\u5ba2\u6237\u7aef\uff1f";

        if (TaskQueue.confirmInfo(message)) {
            AlipayClientMidlet.instance.notifyDestroyed();
        }
    }
}
