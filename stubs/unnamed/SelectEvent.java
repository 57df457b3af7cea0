// Stand-in for the widget toolkit: a list row event wrapping the action event.
package unnamed;

public class SelectEvent {
	private final CommandEvent origin;

	public SelectEvent(CommandEvent origin) {
		this.origin = origin;
	}
	public CommandEvent getOrigin() {
		return origin;
	}
}
