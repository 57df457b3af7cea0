/*
 * Message notifier that does not show messages directly; it wraps each one in a task and posts it
 * to the event queue.
 */
package unnamed;

public final class QueuedMessageNotifier implements MessageNotifier {
    public final void showMessage(String title, String content,
	    String type) {
	EventQueue.getInstance().post(new MessageTask(this,title, content, type));
    }
}
