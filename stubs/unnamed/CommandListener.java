// Stand-in for the widget toolkit: the action listener.
package unnamed;

public interface CommandListener {
	void onCommand(CommandEvent e);
}
