/*
 * On each tab change, shows the selected tab's open command and requests winning records while the
 * winning tab has no query yet.
 */
package unnamed;

final class RecordScreenListener implements TabCallback {
    private final LotteryRecordScreen screen;

    RecordScreenListener(LotteryRecordScreen screen) {
        this.screen = screen;
    }

    public final void onTabChanged() {
        LotteryRecordScreen.showOpenCommand(this.screen);
        if (LotteryRecordScreen.getContainer(this.screen).getSelectedIndex() == 1 && LotteryRecordScreen.getWinTab(this.screen).query == null) {
            LotteryRecordScreen.openRecord(this.screen, "1");
        }
    }
}
