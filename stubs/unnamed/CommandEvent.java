// Stand-in for the widget toolkit: the action event given to Command and CommandListener callbacks.
package unnamed;

public class CommandEvent {
	private final Component source;
	private final Command command;
	private boolean consumed;

	public CommandEvent(Component source, Command command) { this.source = source; this.command = command; }
	public Component getSource() { return source; }
	public Command getCommand() { return command; }
	public void consume() { consumed = true; }
	public void setConsumed(boolean c) { consumed = c; }
	public boolean isConsumed() { return consumed; }
}
