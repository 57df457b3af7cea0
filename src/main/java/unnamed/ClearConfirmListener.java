/*
 * Listener for the bet page's clear button. If the user accepts the confirmation prompt, it resets
 * the shared bet list and total and pops the view through clearRecords.
 */
package unnamed;

final class ClearConfirmListener implements CommandListener {
    private final DoubleColorBallPage page;

    ClearConfirmListener(DoubleColorBallPage page) {
        this.page = page;
    }

    public final void onCommand(CommandEvent event) {
        if (TaskQueue.confirmInfo("\u60a8\u5c06\u6e05\u7a7a\u6240\u6709\u9009\u7403\u8bb0\u5f55\uff0c\u91cd\u65b0\u8fd4\u56de\u9009\u7403\u754c\u9762\u3002")) {
             DoubleColorBallPage.clearRecords(this.page);
        }
    }
}
