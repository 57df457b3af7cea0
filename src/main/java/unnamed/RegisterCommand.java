package unnamed;

/**
 * Handles the "注册支付宝账户" (Register Alipay Account) command.
 * Initiates the registration flow.
 */
final class RegisterCommand extends Command {
    private final MainMenuScreen owner;

    RegisterCommand(MainMenuScreen owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void onCommand(CommandEvent e) {
        // Each press submits a new pre-register job. The register form opens when MainMenuScreen
        // receives that job.
        MainMenuScreen.startRegister(owner);
    }
}
