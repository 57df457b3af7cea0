/*
 * Builds the transaction-list form: three bill panels (all, income, spending) in a TabContainer,
 * added in direction order so that the tab index, the array index and getDirection agree. Each
 * panel is registered as a tab listener and filters for its own tab. Responses the base form does
 * not handle go to the panel of the currently selected tab. The first tab is selected once, on the
 * first releaseResources call that finds it.
 */
package unnamed;

/**
 * 收支明细窗口 缺省显示全部的条目 并分为三类
 */
public final class BillFrame extends BaseForm {

    public TabContainer tabs;
    private boolean initialized;
    private AbstractBillPanel[] panels;

    public BillFrame() {
        tabs = new TabContainer();
        // The array index must equal both the tab index and the panel's getDirection, because
        // onOtherResponse looks up the panel by the selected tab index.
        panels = new AbstractBillPanel[3];
        initialized = false;

        setScrollable(false);

        setLayout(new BorderLayout());
        setTransition(Transition.create(0, false, 300));
        getStyle().setBgColor(14608368);
        setTitle("收支明细");

        Component tab;
        (tab = tabs.getTabPanel()).getStyle().setImages(TabCellStyler.normalStyles);
        tab.getStyle().setPadding(0, 0, 10, 5);
        tab.getStyle().setMargin(3, 5);
        tabs.setCellStyler(tabs.cellStyler);
        tabs.getStyle().setBgTransparency(0);

        panels[0] = new AllBillsPanel(this);
        tabs.addTab("所有", null, panels[0]);
        panels[1] = new IncomingPanel(this);
        tabs.addTab("收入", null, panels[1]);
        panels[2] = new OutgoingPanel(this);
        tabs.addTab("支出", null, panels[2]);

        tabs.addTabListener(panels[0]);
        tabs.addTabListener(panels[1]);
        tabs.addTabListener(panels[2]);

        addWithConstraint("Center", tabs);

        setBackCommand(backCommand);
    }

    protected final void releaseResources() {
        super.releaseResources();

        // The initialized flag makes the default "all" tab selection happen only once, even though
        // releaseResources can run many times.
        if (!initialized && tabs.getFirstTab() != null) {
            initialized = true;
            Button first = tabs.getFirstTab();
            tabs.selectItem(first);
        }
    }

    public final void onOtherResponse(Object response) {
        super.onOtherResponse(response);
        // The selected index, 0 to 2, picks the panel that receives the response.
        int tab = tabs.getSelectedIndex();
        panels[tab].onEvent(response);
    }
}
