// Stand-in for the widget toolkit: an on/off button, a check box read through isSelected().
package unnamed;

public class ToggleButton extends CheckBoxItem {
	public ToggleButton(String text) {
		super(text);
	}
	public boolean isSelected() {
		return isChecked();
	}
	public void addListener(CommandListener l) {
		setListener(l);
	}
}
