/*
 * Shows one direction of the account's transactions (all, income or spending) as a paged list,
 * with the direction given by the subclass's getDirection. The first time this panel's own tab is
 * selected, requestPage submits a query job to HttpWorker with the owning BillFrame as owner. The
 * frame passes the response back to onEvent, which appends the items, records the page and turns
 * the "more" row on or off. selectTab links the list to the tab at the same index.
 */
package unnamed;

/**
 * 抽象资金情况列表窗口
 */
public abstract class AbstractBillPanel extends BasePanel implements TabListener {

    /** 对应的列表界面 */
    public ChoiceList billList;

    /** 当前请求的页码 缺省为1 */
    protected int page = 1;

    /** 是否发送过资金情况请求 */
    private boolean requested;

    /** 上层窗口引用 */
    private BillFrame owner;

    /** 上一次请求 */
    private QueryTransListJob currentRequest;

    /** 收支类型列表 */
    private static String[] DIRECTIONS = new String[] { null, "in",
            "out" };

    /**
     * Running total of items appended over all responses; it is compared with the server's total
     * count to decide whether more pages exist.
     */
    private int loadedCount = 0;

    /**
     * 构造收支明细列表界面 该界面列表只按本类的方向获得数据 其余交互由父类窗口来统一处理
     */
    public AbstractBillPanel(final BillFrame owner) {
        this.owner = owner;

        billList = new ChoiceList("当前没有收支明细信息");
        billList.setRenderer(new AmountCell());
        billList.setFocusTarget(billList);

        billList.setMoreListener(new NextPageListener(this));
        billList.addSelectListener(new BillItemListener(this));

        setLayout(new BoxLayout(2));
        Component tab;
        (tab = new Label()).getStyle().setBgPainter(new ItemPainter(this));
        // The border colour comes from getBorderColor, so subclasses can override it; the default
        // is 0xc1cfe2.
        tab.setBorder(new Border(getBorderColor(), 1));
        addComponent(tab);

        addComponent(billList);
    }

    /**
     * 请求第page页的内容
     */
    protected final void requestPage() {
        // 构建请求
        QueryTransListJob job;
        (job = new QueryTransListJob(DIRECTIONS[getDirection()], page,
                10)).setOwner(owner);

        // getDirection indexes DIRECTIONS: 0 sends null (all), 1 sends "in" and 2 sends "out".
        // Each page holds 10 items, and the owner is set so the answer comes back through
        // BillFrame.
        HttpWorker.getInstance().submit(job);
    }

    /**
     * 资金列表是其下属界面的视图 其自身没有业务逻辑 一切请求由其下属界面自行完成 而这里只是在接受请求时做枢纽工作
     */
    public final void onEvent(final Object o) {
        if (o instanceof QueryTransListJob) {
            QueryTransListJob job = (QueryTransListJob) o;

            currentRequest = job;

            // The page is taken from the answered job, so the next-page listener goes on from the
            // page actually loaded.
            page = currentRequest.getPage();

            // 累计已加载的条目数 判断是否还有更多条目
            TransItem[] items =  job.getTransactions();
            loadedCount+=items.length;
            // With a total of 25, the first page gives 10 loaded and the more row is shown; after
            // the third page 25 are loaded and it is hidden.
            if(currentRequest.getTotalCount() > loadedCount)
                billList.setShowMore(true);
            else
                billList.setShowMore(false);

            // Items are appended and the list is never cleared, so the pages build up in order.
            billList.addItems(items);

            owner.refresh();
        }
    }

    /**
     * 只需要监听首次切换至本类目的情况 之后无须重新加载
     */
    public final void onTabSelected(Component tabItem) {
        // Every panel listens to all tabs, so the clicked tab's position among its siblings is
        // compared with this panel's direction. The requested flag limits this to one initial
        // load; later pages come through the more listener.
        if (tabItem.getParent().indexOf(tabItem) == getDirection()) {
            if (!requested) {
                requestPage();
                requested = true;
            }
        }
    }

    public final void onSelectionChanged(Component tab) {
    }

    /**
     * 将列表关联到对应方向的页签
     */
    public final void selectTab() {
        Container container;
        // This relies on the tabs being added in direction order, 0 to 2, as BillFrame does.
        Component tab = (container = owner.tabs.getTabPanel())
                .getComponentAt(getDirection());
        billList.setTabComponent(tab);
    }

    /**
     * 获得当前的收支方向
     * @return 0-全部 1-收入 2-支出
     */
    public abstract int getDirection();

    protected int getBorderColor() {
        return 0xc1cfe2;
    }
}
