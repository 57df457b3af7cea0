/*
 * Vertical panel around a password field. It can add grey wrapping hint messages and a 密码可见
 * toggle, whose PasswordToggleListener switches the field's echo mode.
 */
package unnamed;

public final class PasswordPanel extends Panel {
	private TextField passwordField;
	
	public PasswordPanel(String hint) {
		setLayout(new BoxLayout(2));
		passwordField = new TextField(hint, TextField.PASSWORD, (byte) 0);
		add(passwordField);
	}
	public final TextInput getPasswordField() {
		return passwordField;
	}
	public final void addMessage(String text) {
		add(new WrappingLabel(text, 0x999999));
	}
	/**
	 * Each call adds another toggle and another listener.
	 */
	public final void addToggleButton() {
		ToggleButton button = new ToggleButton("密码可见");
		button.addListener(new PasswordToggleListener(this, button));
		add(button);
	}
	public final String getPassword() {
		return passwordField.getText();
	}
	public final void setEchoMode(int constraint) {
		passwordField.setEchoMode(constraint);
	}
	/**
	 * Package-level access to the field for PasswordToggleListener.
	 */
	static TextField passwordFieldOf(PasswordPanel passdPanel) {
		return passdPanel.passwordField;
	}
}
