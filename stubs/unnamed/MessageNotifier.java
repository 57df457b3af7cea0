// Stand-in for the toolkit: shows a pushed message.
package unnamed;

public interface MessageNotifier {
	void showMessage(String title, String content, String type);
}
