package unnamed;

/**
 * Runs the channel-specific action: the Alipay channel opens registration,
 * any other channel requests a token.
 */
final class LoginActionListener implements CommandListener {
    private final LoginContainerBase owner;

    LoginActionListener(LoginContainerBase owner) {
        this.owner = owner;
    }

    public final void onCommand(CommandEvent e) {
        if (owner.getChannelId().equals("alipay")) {
            owner.openRegister();
        } else {
            owner.requestToken(LoginContainerBase.getPendingRedirect(owner));
        }
    }
}
