/*
 * Sets echo mode 0 while the toggle is selected and TextField.PASSWORD otherwise, then repaints
 * the panel so the change shows.
 */
package unnamed;

final class PasswordToggleListener implements CommandListener {
	private final ToggleButton toggleButton;
	private final PasswordPanel panel;
	
	PasswordToggleListener(PasswordPanel pp, ToggleButton tb) {
		panel = pp;
		toggleButton = tb;
	}
	public final void onCommand(CommandEvent evt) {
		if (toggleButton.isSelected())
			PasswordPanel.passwordFieldOf(panel).setEchoMode(0);
		else
			PasswordPanel.passwordFieldOf(panel).setEchoMode(TextField.PASSWORD);
		panel.repaint();
	}
}
