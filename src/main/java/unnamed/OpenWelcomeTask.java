package unnamed;

/**
 * Pushes a new MainForm onto the view stack.
 */
final class OpenWelcomeTask implements Runnable {
    OpenWelcomeTask(LoginContainerBase owner) {
    }

    public final void run() {
        ViewStack.getInstance().push(new MainForm());
    }
}
