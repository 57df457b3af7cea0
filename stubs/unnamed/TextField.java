// Stand-in for the widget toolkit: single-line labelled text field (constraints 0 any, 2 numeric, 3 phone, 5 decimal, 65536 password).
package unnamed;

public class TextField extends TextInput {
	private Bounds posX = new Bounds(0, 0, 0, 0), posY = new Bounds(0, 0, 0, 0);

	public TextField(String label) {
		this.label = label;
	}
	public TextField(String label, int constraint, byte unused) {
		this(label);
		this.constraint = constraint;
	}
	public String getLabel() {
		return label;
	}
	int labelHeight() {
		return label == null || label.length() == 0 ? 0 : getStyle().getFont().getHeight() + 2;
	}
	int lines() {
		return 1;
	}
	public int getLabelHeight() {
		return labelHeight();
	}
	public void setEchoMode(int c) {
		constraint = c;
		repaint();
	}
	public Style getLayout() {
		return getStyle();
	}
	public Bounds getPositionX() {
		return posX;
	}
	public Bounds getPositionY() {
		return posY;
	}
	public void setFocusTarget(Component c) {
	}
	public void addContent(Component c) {
	}
}
