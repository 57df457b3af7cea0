package unnamed;

/**
 * Shows a hint dialog when the remember-me checkbox is checked.
 * Warns the user about security implications of saving the password.
 */
final class ShowHintListener implements CommandListener {
    private final LoginContainerBase owner;

    ShowHintListener(LoginContainerBase owner) {
        this.owner = owner;
    }

    public final void onCommand(CommandEvent e) {
        if (owner.rememberCheck.isChecked()) {
            TaskQueue.showInfo(owner.getHint());
        }
    }
}
