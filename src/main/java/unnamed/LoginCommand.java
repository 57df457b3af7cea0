package unnamed;

import java.util.Timer;

/**
 * Handles the "登录" (Login) command.
 * Dispatches to the selected login panel and keeps a busy flag set
 * for three seconds to prevent duplicate submissions.
 */
final class LoginCommand extends Command {
    /** Owning login screen */
    private final MainMenuScreen owner;
    /** One timer for all presses, made on the first */
    private Timer timer;

    LoginCommand(MainMenuScreen owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void onCommand(CommandEvent e) {
        // While busy, presses are ignored. The flag is cleared only by the task scheduled below,
        // 3000 ms after the press.
        if (owner.busy) {
            return;
        }
        owner.busy = true;
        Component selected = owner.container.getTabAt(owner.container.getSelectedIndex());
        // On a tab that is not a login panel, nothing is sent, but busy is still set and the reset
        // is still scheduled.
        if (selected instanceof LoginContainerBase) {
            LoginContainerBase loginPanel;
            // With no captcha shown the normal login path runs. With a captcha shown the login is
            // submitted directly, and a JsonException is shown as an error.
            if (!(loginPanel = (LoginContainerBase)selected).isCaptchaShown(loginPanel.captchaPanel)) {
                loginPanel.onLoginPressed();
            } else {
                try {
                    loginPanel.submitLogin();
                } catch (JsonException ex) {
                    TaskQueue.showError(ex.getMessage());
                }
            }
        }
        // One Timer is created lazily and reused for every press.
        if (timer == null)
            timer = new Timer();
        timer.schedule(new ResetFlagTask(this), 3000L);
    }

    /** Get the owning login screen */
    static MainMenuScreen getOwner(LoginCommand self) {
        return self.owner;
    }
}
