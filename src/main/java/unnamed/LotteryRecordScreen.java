/*
 * Shows a two-tab list of lottery orders. The purchase tab starts from the query it is given,
 * while the winning tab starts empty and is filled when a later order query response arrives. Only
 * the selected tab's open command is on the menu, and it is swapped on each tab change. Detail
 * responses are passed to the purchase tab, which opens the detail page.
 */
package unnamed;

/**
 * Lottery Record Screen — displays purchase history and winning records.
 * Contains two tabs: "购彩记录" (Purchase Records) and "中奖纪录" (Winning Records).
 */
public final class LotteryRecordScreen extends BaseForm {
    /** Main tab container */
    private TabContainer container;
    /** Purchase records list panel */
    private RecordListPanel buyTab;
    /** Winning records list panel */
    private RecordListPanel winTab;
    /** Whether the first tab has been loaded */
    private boolean started;

    public LotteryRecordScreen(LotteryOrderQuery query) {
        setTitle("购彩记录");
        setLayout(new BoxLayout(2));
        this.container = new TabContainer();
        Panel panel = this.container.getTabPanel();
        TabCellStyler styler = this.container.cellStyler;
        panel.getStyle().setBackground(TabCellStyler.normalStyles);
        panel.getStyle().setPadding(0, 0, 10, 10);

        this.buyTab = new RecordListPanel(query, this, false);
        this.container.addTab("购彩记录", this.buyTab);
        // The null query is what RecordScreenListener checks before fetching winning records.
        this.winTab = new RecordListPanel(null, this, true);
        this.container.addTab("中奖纪录", this.winTab);
        addComponent(this.container);
        this.container.setCellStyler(this.container.cellStyler);
        this.container.getStyle().setAlignment(0);
        styler.setListener(new RecordScreenListener(this));
        addCommand(backCommand);

        switch (this.container.getSelectedIndex()) {
            case 0:
                addCommand(this.buyTab.openButton);
                break;
            case 1:
                addCommand(this.winTab.openButton);
        }
    }

    /**
     * Focuses the first tab only the first time this runs; the started flag keeps later calls from
     * moving focus.
     */
    protected final void releaseResources() {
        if (this.container.getFirstTab() != null && !this.started) {
            this.started = true;
            this.container.getFirstTab().requestFocus();
        }
    }

    public final void onOtherResponse(Object response) {
        if (response instanceof LotteryOrderQuery) {
            RecordListPanel tab = this.winTab;
            // Any order query response is treated as the winning records. Its orders are appended
            // to the list, and the query is kept so no second fetch is made.
            tab.query = (LotteryOrderQuery)response;

            for (int i = 0; i < tab.query.orders.length; ++i) {
                tab.list.addItem(tab.query.orders[i]);
            }

            tab.list.refresh();
            this.winTab.refresh();
        }
        // Called for every response; only an OrderDetailJob has an effect there.
        this.buyTab.onEvent(response);
    }

    /** Get the tab container */
    static TabContainer getContainer(LotteryRecordScreen self) {
        return self.container;
    }

    /** Get the winning records tab */
    static RecordListPanel getWinTab(LotteryRecordScreen self) {
        return self.winTab;
    }

    static void showOpenCommand(LotteryRecordScreen self) {
        // Both commands are removed first so exactly one open command remains after the add.
        self.removeCommand(self.buyTab.openButton);
        self.removeCommand(self.winTab.openButton);
        self.addCommand(self.container.getSelectedIndex() == 1 ? self.winTab.openButton : self.buyTab.openButton);
    }

    /** Requests the records for the given play type */
    static void openRecord(LotteryRecordScreen self, String playType) {
        LotteryOrderQuery query = new LotteryOrderQuery("1", playType, null, null);
        query.setOwner(self);
        HttpWorker.getInstance().submit(query);
    }
}
