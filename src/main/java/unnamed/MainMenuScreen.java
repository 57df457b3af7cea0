package unnamed;

/**
 * Main menu login screen.
 * Hosts tabbed login panels for Alipay and Taobao accounts,
 * plus the login, registration and shared form commands.
 */
public final class MainMenuScreen extends BaseForm {
    /** Tabbed container holding login panels */
    public TabContainer container = new TabContainer();
    /** Login tab panels: [0] = Alipay login, [1] = Taobao login */
    public LoginContainerBase[] tabs = new LoginContainerBase[2];
    /** Flag to prevent duplicate login submissions */
    protected boolean busy = false;
    /** Whether to refresh the default tab on first appearance */
    private boolean pendingRefresh = true;

    public MainMenuScreen() {
        super();
        setScrollable(false);
        setLayout(new BorderLayout());
        setTransition(Transition.create(0, false, 300));

        // Set menu background image
        Image bg = resources.getImage("Menu_open_bg");
        Panel panel = container.getTabPanel();
        panel.getStyle().setBackground(bg);

        // Create tab focus highlight images
        TabFocusImages images = TabFocusImages.create(
            resources.getImage("TabFocus_top_center"),
            resources.getImage("TabFocus_bottom_center"),
            resources.getImage("TabFocus_mid_left"),
            resources.getImage("TabFocus_mid_right"),
            resources.getImage("TabFocus_top_left"),
            resources.getImage("TabFocus_top_right"),
            resources.getImage("TabFocus_bottom_left"),
            resources.getImage("TabFocus_bottom_right"),
            resources.getImage("TabFocus_mid_center")
        );

        // Configure tab panel spacing
        container.getTabPanel().getStyle().setMargin(3, 8);
        container.getTabPanel().getStyle().setMargin(1, 2);

        // Attach selection listener and add tabs
        container.setListener(new LoginTabStyler(this, images));
        // Tabs must be added in array order, because currentTab uses the selected tab index to
        // index this array.
        tabs[0] = new AlipayLogin(this);
        container.addTab("支付宝会员", null, tabs[0]);
        tabs[1] = new TaobaoLogin(this);
        container.addTab("淘宝会员", null, tabs[1]);

        add("Center", container);

        // Add command buttons
        addCommand(new LoginCommand(this, "登录"));
        addCommand(exitCommand);
        addCommand(helpCommand);
        addCommand(aboutCommand);
        addCommand(feedbackCommand);
        addCommand(checkUpdateCommand);
        addCommand(viewLogCommand);
        addCommand(new RegisterCommand(this, "注册支付宝账户"));
    }

    /** Get the currently selected login tab panel */
    private LoginContainerBase currentTab() {
        // The selected tab index must stay within the two-element tabs array.
        return tabs[container.getSelectedIndex()];
    }

    public final void releaseResources() {
        super.releaseResources();
        // The first tab is focused only on the first call. After that pendingRefresh is false.
        if (container.getFirstTab() != null && pendingRefresh) {
            container.getFirstTab().requestFocus();
            pendingRefresh = false;
        }
    }

    /**
     * Every response goes to the base form, then to the current tab, including PreRegisterJob. A
     * PreRegisterJob also opens the register form with its key, timestamp and check code.
     */
    public final void onOtherResponse(Object data) {
        super.onOtherResponse(data);
        currentTab().onEvent(data);
        if (data instanceof PreRegisterJob) {
            PreRegisterJob job = (PreRegisterJob)data;
            RegisterForm dialog = new RegisterForm(job.getRsaPublicKey(),
                job.getRsaTimestamp(), job.getCheckCode());
            ViewStack.getInstance().push(dialog);
        }
    }

    protected final void handleJobFailure(BaseJob e) {
        boolean handled;
        // The current tab gets the first chance. The base form handles the failure only when the
        // tab returns false.
        if (!(handled = currentTab().handleJobFailure(e))) {
            super.handleJobFailure(e);
        }
    }

    /** Sends a PreRegisterJob owned by the given screen */
    static void startRegister(MainMenuScreen self) {
        // Each call submits a new job. Nothing here stops repeated submissions.
        PreRegisterJob job = new PreRegisterJob();
        job.setOwner(self);
        HttpWorker.getInstance().submit(job);
    }
}
