// Stand-in for the widget toolkit: the plain combo box.
package unnamed;

import java.util.Vector;

public class InputItem extends Field {
	public InputItem() {
		super(new Vector());
	}
	public InputItem(Object[] items) {
		super(items);
	}
	public void setChoice(InputItem c) {
	}
	public void setSelected(InputItem c) {
	}
}
