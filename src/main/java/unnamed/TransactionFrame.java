/*
 * Shows one trade as two tabs, trade details and logistics, both built from a single
 * QueryTradeDetailJob. The constructor builds and styles the tabs. Each releaseResources call
 * finds the widest TextArea in each panel and gives it focus and padding, and it selects the first
 * tab only the first time.
 */
package unnamed;

/**
 * 交易信息窗口
 * 用于显示交易详情和物流信息
 */
public final class TransactionFrame extends BaseForm {

    /** 交易详情窗口 */
    private TradeDetailContainer transactionPanel;
    /** 物流信息窗口 */
    private TradeLogisticsScreen logisticsPanel;
    /** 双页容器 */
    private TabContainer tabs = new TabContainer();

    /** 窗口是否被初始化 */
    private boolean initialized;

    /**
     * The job supplies the full detail for the first tab and its paid detail for the logistics
     * tab.
     */
    public TransactionFrame(QueryTradeDetailJob job) {
        setScrollable(false);
        setLayout(new BorderLayout());
        setTitle("消费记录");
        getStyle().setBgColor(14608368);

        Component tab;
        (tab = tabs.getTabPanel()).getStyle().setImages(TabCellStyler.normalStyles);
        tab.getStyle().setPadding(0, 0, 10, 10);
        tab.getStyle().setMargin(3, 3);
        tabs.setCellStyler(tabs.cellStyler);
        tabs.getStyle().setBgTransparency(0);

        transactionPanel = new TradeDetailContainer(job);
        tabs.addTab("交易详情", null, transactionPanel);
        logisticsPanel = new TradeLogisticsScreen(job.getPaidDetail());
        tabs.addTab("物流信息", null, logisticsPanel);

        // Full opacity is set after both tabs are added, so it covers the tab strip and the first
        // two children at indexes 0 and 1.
        tab.getStyle().setBgTransparency(255);
        tabs.getComponentAt(0).getStyle().setBgTransparency(255);
        tabs.getComponentAt(1).getStyle().setBgTransparency(255);

        addWithConstraint("Center", tabs);

        transactionPanel.setScrollableY(true);
        logisticsPanel.setScrollableY(true);

        setBackCommand(backCommand);
    }

    protected final void releaseResources() {
        super.releaseResources();

        // The spacing step is not limited by initialized, so it runs on every call; it sets the
        // same fixed padding each time.
        if (transactionPanel != null)
            adjustSpacing(transactionPanel);
        if (logisticsPanel != null)
            adjustSpacing(logisticsPanel);

        if (tabs.getFirstTab() != null && !initialized) {
            initialized = true;
            Button first = tabs.getFirstTab();
            tabs.selectItem(first);
        }
    }

    /**
     * 调整信息窗口内元素的边距以使之易读
     */
    private void adjustSpacing(Container container) {
        Component child;
        // 获得最宽的一块文字内容
        if ((child  = findWidestText(container, null)) != null) {
            // Normal and selected styles get the same padding, so the text does not shift when it
            // gains focus.
            child.setFocusable(true);
            child.getStyle().setPadding(2, 10);
            child.getSelectedStyle().setPadding(2, 10);
        }
    }

    /**
     * 寻找最宽的一块文本 稍后修改其样式
     */
    private TextArea findWidestText(Container container, TextArea largest) {
        // Searches depth first and passes the best match found so far into each recursive call, so
        // one widest result comes out of the whole tree. Only a strictly greater width replaces
        // it: for widths 120, 200, 200 the first 200 is kept. It returns null if no TextArea is
        // present.
        int count = container.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component child;
            if ((child = container.getComponentAt(i)) instanceof Container)
                largest = findWidestText((Container) child, largest);
            else if (child instanceof TextArea) {
                if (largest == null)
                    largest = (TextArea) child;
                else if (child.getWidth() > largest.getWidth())
                    largest = (TextArea) child;
            }
        }

        return largest;
    }
}
