/*
 * Runnable posted after the trade query returns; when run, it pushes a cashier form built from
 * that query onto the view stack.
 */
package unnamed;

final class ShowCashierTask implements Runnable {
    private final QueryTradeDetailJob query;


    ShowCashierTask(DoubleColorBallPage page,QueryTradeDetailJob job) {
       this.query = job;
    }

    @Override
    public final void run() {
        AlipayCashierForm form = new AlipayCashierForm(query);
        ViewStack.getInstance().push(form);
    }
}
