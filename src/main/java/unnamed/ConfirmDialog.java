/*
 * Modal dialog with an image title, a read-only message area with no border, margin or padding,
 * and either yes/no or single-button commands. isOkSelected shows the dialog through showDialog
 * and returns true when the returned command is okButton. When no command comes back, it returns
 * true only if YesCommand set the confirmed flag through markConfirmed before dismissing.
 * NoCommand only dismisses, so that path gives false.
 */
package unnamed;

public final class ConfirmDialog extends Dialog {
	private Command okButton;
	private Label titleLabel;
	private TextInput messageLabel;
	private Image titleImage;
	private boolean confirmed;
	
	public ConfirmDialog() {
		this("", "", "", false);
	}
	public ConfirmDialog(String hint, String title, String imageKey) {
		this(hint, title, imageKey, false);
	}
	public ConfirmDialog(String hint, String title, String imageKey, boolean showCancel) {
		setLayout(new BorderLayout());
		setCloseable(false);
		titleImage = Resources.resources.getImage(imageKey);
		titleLabel = new Label(titleImage);
	    titleLabel.setText(title);
	    add("North", titleLabel);
	    messageLabel = new TextInput(hint);
	    messageLabel.getStyle().setImages(null);
	    messageLabel.getFocusStyle().setImages(null);
	    messageLabel.getFocusStyle().setPadding(0, 0, 0, 0);
	    messageLabel.getFocusStyle().setMargin(0, 0, 0, 0);
	    messageLabel.getStyle().setPadding(0, 0, 0, 0);
	    messageLabel.getStyle().setMargin(0, 0, 0, 0);
	    messageLabel.getStyle().setAlpha(0);
	    messageLabel.getFocusStyle().setAlpha(0);
	    messageLabel.setEditable(false);
	    add("Center", messageLabel);
	    okButton = new YesCommand(this, "是");
	    if (showCancel) {
	    	addCommand(new NoCommand(this, "否"));
	    	addCommand(okButton);
	    } else {
	    	// Without cancel, a command with empty text takes the first slot and okButton is
	    	// replaced by a plain 确定 command, so the YesCommand built above is dropped and
	    	// confirmed is never set on this path.
	    	addCommand(new Command(""));
	    	addCommand(okButton = new Command("确定"));
	    }
	}
	
	// shows the dialog with a top offset that leaves room for the title, text and buttons
	public final Command showDialog() {
		int scrHeight = Display.getInstance().getDisplayHeight();
		int buttonHeight = 20;
		// Button height is the first soft button's font height plus two of its paddings; 20 is the
		// default when there are no soft buttons.
		if (getSoftButtonCount() > 0)
			buttonHeight = getSoftButton(0).getFocusStyle().getFont().getHeight() + getSoftButton(0).getFocusStyle().getPadding(0) + getSoftButton(0).getFocusStyle().getPadding(2);
		// Each margin and padding is doubled for both sides. With all margins and paddings at 2
		// and a message height of 20: 4+8+4+4+4+4+40 = 68.
		int textHeight = (getFocusStyle().getMargin(0) << 1) + 8 + (titleLabel.getFocusStyle().getMargin(0) << 1) + (messageLabel.getFocusStyle().getMargin(0) << 1) + (titleLabel.getFocusStyle().getPadding(0) << 1) + (messageLabel.getFocusStyle().getPadding(0) << 1) + 2 * messageLabel.getPreferredHeight();
		// The top offset is the screen height minus the title image, three font lines, the buttons
		// and the text. For a 320 screen, a 30 image, a 16 font, 20 buttons and 68 text:
		// 320-(30+48+20+68) = 154.
		return show(scrHeight - (titleImage.getHeight() + 3 * getFocusStyle().getFont().getHeight() + buttonHeight + textHeight), 0, 0, 0, false);
	}
	public final boolean isOkSelected() {
		Command cmd;
		if ((cmd = showDialog()) == null) {
			if (confirmed)
				return true;
			else
				return false;
		}
		if (cmd == okButton)
			return true;
		else
			return false;
	}
	/**
	 * The result argument is ignored; the flag is set and true is returned whatever is passed.
	 */
	static boolean markConfirmed(ConfirmDialog dialog, boolean result) {
		dialog.confirmed = true;
		return true;
	}
}
