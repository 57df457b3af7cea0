// Stand-in for the toolkit: shows a pushed message as a modal box on the UI thread.
package unnamed;

public class MessageTask implements Runnable {
	private final String title, content, type;

	public MessageTask(MessageNotifier n, String title, String content, String type) {
		this.title = title;
		this.content = content;
		this.type = type;
	}
	public void run() {
		new ConfirmDialog(content, title, "warning".equals(type) ? "warning" : "info", false).isOkSelected();
	}
}
