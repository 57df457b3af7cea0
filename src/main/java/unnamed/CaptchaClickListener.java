package unnamed;

/**
 * Reloads the captcha when it is clicked: the Alipay channel asks for a new check code,
 * any other channel fetches the captcha image again.
 */
final class CaptchaClickListener implements CommandListener {
    private final LoginContainerBase owner;

    CaptchaClickListener(LoginContainerBase owner) {
        this.owner = owner;
    }

    public final void onCommand(CommandEvent e) {
        if (owner.getChannelId().equals("alipay")) {
            owner.refreshCheckCode();
        } else {
            owner.requestCaptchaImage(LoginContainerBase.getCheckCodeUrl(owner));
        }
    }
}
