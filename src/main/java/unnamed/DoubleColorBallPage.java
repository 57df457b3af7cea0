/*
 * Bet confirmation page for the double color ball lottery. It lists the chosen tickets, lets the
 * user pick a multiple, shows the bet count and price, and submits the order. Commands and
 * listeners in the package change its state through the static accessors, so the count, the
 * multiple and their labels must be updated together. Submission takes two network steps: a
 * CreateOrderJob whose response starts a QueryTradeDetailJob, whose own response posts a
 * ShowCashierTask.
 */
package unnamed;

import java.util.Vector;

public final class DoubleColorBallPage extends BaseForm {
    /**
     * Single bets across all tickets before the multiple is applied; lowered by deductBets when a
     * ticket is removed.
     */
    private long betCount;
    /**
     * Price per bet, used by getTotalAmount.
     */
    private int unitPrice = 2;
    /**
     * Number of choices in the multiple selector, so options run from 1 to this value.
     */
    private int maxMultiple = 50;
    private CurrentLotteryJob issue;
    private LotteryCell emptyHint;
    private Panel amountRow;
    private FramedButton clearButton;
    private Vector selectedTickets;
    private WrappingLabel betCountLabel;
    private Field multipleSelector;
    private LoadMoreList ticketList;
    /**
     * Parallel arrays filled by buildMultipleOptions: labels hold plain numbers that get parsed
     * back into the multiple, and options hold the selector's display text.
     */
    private String[] multipleLabels = null;
    private String[] multipleOptions = null;
    private WrappingLabel amountLabel;
    /**
     * Starts at 1 and changes only through setMultiple.
     */
    private int multiple = 1;

    public DoubleColorBallPage(CurrentLotteryJob issue, Vector selectedTickets, long betCount) {
        this.betCount = betCount;
        Panel amountsPanel;
        this.issue = issue;
        this.selectedTickets = selectedTickets;
        setLayout(new BoxLayout(2));
        setTitle("\u53cc\u8272\u7403");
        Label deadlineLabel = new Label(new StringBuffer().append("\u8ddd").append(issue.getIssue()).append("\u671f\u622a\u6b62\u65f6\u95f4").append("\uff1a").toString());
        final WrappingLabel lastBuyLabel = new WrappingLabel(issue.getLastBuyTime());
        this.betCountLabel = new WrappingLabel(new StringBuffer().append(String.valueOf(this.betCount * ((long) this.multiple))).append("\u6ce8").toString(), 16742144);
        final Panel countRow = FormFactory.buildBorderPanel(new Label("\u6ce8\u6570\uff1a"), this.betCountLabel);
        this.amountLabel = new WrappingLabel(new StringBuffer().append(this.getTotalAmount()).append("\u5143").toString(), 16742144);
        this.amountRow = FormFactory.buildBorderPanel(new Label("\u91d1\u989d"), this.amountLabel);
        (amountsPanel = new Panel()).setLayout(new GridLayout(1, 2));
        amountsPanel.add(countRow);
        amountsPanel.add(this.amountRow);
        // Built from the same Vector that DeleteSelectedAction indexes by the selected row.
        this.ticketList = new LoadMoreList(selectedTickets, "\u5f69\u7968\u5217\u8868\u4e3a\u7a7a\u3002");
        this.emptyHint = new LotteryCell();
        this.ticketList.setRenderer(this.emptyHint);
        this.clearButton = new FramedButton("\u6e05\u7a7a\u5217\u8868");
        this.clearButton.setListener(new ClearConfirmListener(this));
        final Panel clearPanel;
        (clearPanel = new Panel()).add(this.clearButton);
        // buildMultipleOptions runs before the assignment, while multipleSelector is still null,
        // and that null check is what fills both arrays.
        this.multipleSelector = new InputItem(this.buildMultipleOptions());
        multipleSelector.setListener(new MultipleChangeListener(this));
        final DeleteSelectedAction deleteAction = new DeleteSelectedAction(this, "\u5220\u9664\u9009\u4e2d", selectedTickets);
        final ConfirmBetAction confirmAction = new ConfirmBetAction(this, "\u786e\u8ba4\u6295\u6ce8");
        final ContinueNumberAction continueAction = new ContinueNumberAction(this, "\u7ee7\u7eed\u9009\u53f7");
        this.add(deadlineLabel);
        this.add(lastBuyLabel);
        this.add(new DividerPanel());
        this.add(this.ticketList);
        this.add(multipleSelector);
        this.add(amountsPanel);
        this.add(clearPanel);
        this.addCommand(deleteAction);
        this.addCommand(confirmAction);
        this.addCommand(continueAction);
    }

    /**
     * Fills the arrays only while no selector exists; later calls return the existing options. For
     * maxMultiple 50, index 0 gets label "1" and index 49 gets label "50".
     */
    private String[] buildMultipleOptions() {
        if(multipleSelector == null) {
            multipleLabels = new String[maxMultiple];
            multipleOptions = new String[maxMultiple];
            for (int i = 0; i < multipleOptions.length; i++) {
                multipleLabels[i] = "" + (i + 1);
                multipleOptions[i] = "\u500d\u6295" + multipleLabels[i] + "\u500d";
            }
        }
        return multipleOptions;
    }

    public final long getTotalAmount() {
        // With 3 bets at multiple 2 and unit price 2, the total is 12.
        return this.betCount * this.multiple * this.unitPrice;
    }

    /**
     * Builds one object per ticket, with red and blue as bracketed strings in which each U+3001
     * separator becomes a comma, so two numbers a and b joined by it are sent as [a,b].
     */
    private JsonArray buildBetNumbers() throws JsonException {
        JsonArray betArray = new JsonArray();
        for (int i = 0; i < this.selectedTickets.size(); i++) {
            JsonObject betObj = new JsonObject();
            String red = ((LotteryBet) this.selectedTickets.elementAt(i)).redValue;
            betObj.put("red", new StringBuffer().append("[").append(red.replace('\u3001', ',')).append("]").toString());
            String blue = ((LotteryBet) this.selectedTickets.elementAt(i)).blueValue;
            betObj.put("blue", new StringBuffer().append("[").append(blue.replace('\u3001', ',')).append("]").toString());
            betArray.add(betObj);
        }
        return betArray;
    }

    public final void onOtherResponse(Object o) {
        // Step one: a finished order starts a trade detail query owned by this page, so its
        // response also comes back here.
        if (o instanceof CreateOrderJob) {
             String tradeNo = ((CreateOrderJob)o).tradeNo;
            QueryTradeDetailJob orderId;
            (orderId = new QueryTradeDetailJob(tradeNo)).setOwner(this);
             HttpWorker.getInstance().submit(orderId);
        }
         // Step two: the cashier is opened through a task posted to the event queue instead of
         // being pushed directly.
         if(o instanceof QueryTradeDetailJob) {
             QueryTradeDetailJob job = (QueryTradeDetailJob)o;
             EventQueue.getInstance().post(new ShowCashierTask(this,job));
         }
    }

    public final void handleJobFailure(BaseJob job) {
        TaskQueue.showWarning(job.getMemo());
        // Status 2010 on order creation opens the personal info page after the warning.
        if (job instanceof CreateOrderJob && job.getResultStatus() == 2010) {
            PersonalInfoPage infoPage = new PersonalInfoPage();
            ViewStack.getInstance().push(infoPage);
        }
    }

    /**
     * Resets the screen-wide bet list and total to zero, then pops the top view.
     */
    static void clearRecords(DoubleColorBallPage page) {
        DoubleColorBallScreen.betList.removeAllElements();
        DoubleColorBallScreen.totalBetCount = 0L;
        ViewStack.getInstance().pop();
    }

    /**
     * Sets the multiple without touching any label, so callers must refresh the displays
     * themselves.
     */
    static int setMultiple(DoubleColorBallPage page, int multiple) {
        page.multiple = multiple;
        return multiple;
    }

    static String[] getMultipleLabels(DoubleColorBallPage page) {
        return page.multipleLabels;
    }

    static Field getMultipleSelector(DoubleColorBallPage page) {
        return page.multipleSelector;
    }

    static WrappingLabel getAmountLabel(DoubleColorBallPage page) {
        return page.amountLabel;
    }

    static long getBetCount(DoubleColorBallPage page) {
        return page.betCount;
    }

    static int getMultiple(DoubleColorBallPage page) {
        return page.multiple;
    }

    static WrappingLabel getBetCountLabel(DoubleColorBallPage page) {
        return page.betCountLabel;
    }

    static Panel getAmountRow(DoubleColorBallPage page) {
        return page.amountRow;
    }

    static LoadMoreList getTicketList(DoubleColorBallPage page) {
        return page.ticketList;
    }

    static long deductBets(DoubleColorBallPage page, long bets) {
        return page.betCount -= bets;
    }

    /**
     * The multiple string is taken from multipleLabels at the selector's index, while the count
     * and amount use the multiple field; MultipleChangeListener keeps the two in step. For
     * example, 4 bets at multiple 2 send count "8" and amount "16".
     */
    static void submitBet(DoubleColorBallPage page) throws JsonException {
        CreateOrderJob job;
        (job = new CreateOrderJob("1", page.issue.getIssueId(), page.buildBetNumbers(), page.multipleLabels[page.multipleSelector.getSelectedIndex()], String.valueOf(page.betCount * (long) page.multiple), "" + page.getTotalAmount())).setOwner(page);
        HttpWorker.getInstance().submit(job);
    }
}
