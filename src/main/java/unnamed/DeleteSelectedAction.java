/*
 * Command that removes the highlighted ticket from the bet page and keeps the page's counters in
 * step. When exactly one row is left and it is selected, the user is asked first, and on
 * acceptance everything is cleared through clearRecords. Otherwise the selected row is deleted,
 * its bets are subtracted from the page and from the screen-wide total, and the count and amount
 * labels are rewritten.
 */
package unnamed;

import java.util.Vector;

final class DeleteSelectedAction extends Command {
    private final Vector selectedTickets;
    private final DoubleColorBallPage page;
    DeleteSelectedAction(DoubleColorBallPage page, String label, Vector selectedTickets) {
        super(label);
        this.page= page;
        this.selectedTickets = selectedTickets;
    }

    public final void onCommand(CommandEvent event) {
        // Becomes false only when the user declines the prompt, which also skips the row delete
        // below.
        boolean proceed = true;
        // Deleting the only ticket clears the whole list once confirmed.
        if(DoubleColorBallPage.getTicketList(this.page).getModel().size() == 1) {
            if(DoubleColorBallPage.getTicketList(this.page).hasSelection()) {
                if((proceed = TaskQueue.confirmInfo("\u60a8\u5c06\u5220\u9664\u6240\u6709\u9009\u7403\u8bb0\u5f55\uff0c\u91cd\u65b0\u8fd4\u56de\u754c\u9762\u3002"))) {
                    DoubleColorBallPage.clearRecords(this.page);
                }
            }
        }

        if(DoubleColorBallPage.getTicketList(this.page).getModel().size() != 0) {
            if(proceed) {
                if(DoubleColorBallPage.getTicketList(this.page).hasSelection()) {
                    int index = DoubleColorBallPage.getTicketList(this.page).getSelectedIndex();
                    // Reads the bet count by the list's selected index before removing the row, so
                    // the rows of selectedTickets must line up with the list rows.
                    long bets = ((LotteryBet)this.selectedTickets.elementAt(index)).betCount;
                    DoubleColorBallPage.getTicketList(this.page).getModel().remove(DoubleColorBallPage.getTicketList(this.page).getSelectedIndex());
                    DoubleColorBallPage.deductBets(this.page,bets);
                    // The displayed count is bets times multiple; with 10 bets left at multiple 3
                    // it shows 30.
                    DoubleColorBallPage.getBetCountLabel(this.page).setText(DoubleColorBallPage.getBetCount(this.page) * DoubleColorBallPage.getMultiple(this.page) + "\u6ce8");
                    DoubleColorBallPage.getAmountLabel(this.page).setText(new StringBuffer().append(this.page.getTotalAmount()).append("\u5143").toString());
                    this.page.refresh();
                    // Keeps the screen-wide total in step with the page's own count.
                    DoubleColorBallScreen.totalBetCount -= bets;
                }
            }
        }
    }
}
