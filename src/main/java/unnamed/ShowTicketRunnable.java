package unnamed;

final class ShowTicketRunnable implements Runnable {
    private final QueryTradeDetailJob query;


    ShowTicketRunnable(DoubleColorBallPage page,QueryTradeDetailJob job) {
       this.query = job;
    }

    @Override
    public final void run() {
        AlipayCashierForm form = new AlipayCashierForm(query);
        ViewStack.getInstance().push(form);
    }
}
