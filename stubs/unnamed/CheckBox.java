// Stand-in for the widget toolkit: a check box.
package unnamed;

public class CheckBox extends CheckBoxItem {
	public CheckBox(String text) {
		super(text);
	}
}
