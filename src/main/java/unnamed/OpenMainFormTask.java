package unnamed;

/**
 * Pushes a new MainForm onto the view stack.
 */
final class OpenMainFormTask implements Runnable {
    OpenMainFormTask(LoginContainerBase owner) {
    }

    public final void run() {
        ViewStack.getInstance().push(new MainForm());
    }
}
