// Stand-in for the widget toolkit: a labelled action (soft key, menu item, dialog button).
package unnamed;

public class Command {
	private String label;

	public Command(String label) { this.label = label; }
	public String getLabel() { return label; }
	public void setLabel(String l) { label = l; }
	public void onCommand(CommandEvent e) {}
}
