package unnamed;

import java.util.Hashtable;

/**
 * 系统主界面
 */
public final class MainForm extends BaseForm
{
    public TabContainer tabPane;
    private BasePanel[] pages;
	private String mainFormName = "MainForm";
    
    private Command switchAccountAction;
    private AccountPanel accountPanel;
    private boolean firstRun = true;

    /**
     * When set, the next releaseResources call re-activates the selected page once and then clears
     * the flag.
     */
    public static boolean refreshPending = false;
    
    /**
     * 主页
     */
    public MainForm()
    {
        setTitleShown(false);
        
        setLayout(new BorderLayout());
        
        // These maps are created empty and handed to the styler, then filled in the tab loop
        // below. The styler reads them later, so it sees the filled contents.
        Hashtable labels = new Hashtable();
        Hashtable focusIcons = new Hashtable();
        Hashtable icons = new Hashtable();
        
        Image appIcon = BaseForm.resources.getImage("app");
        Image focusAppIcon = BaseForm.resources.getImage("focus_app");
        
        Image recordIcon = BaseForm.resources.getImage("record");
        Image focusRecordIcon = BaseForm.resources.getImage("focus_record");
        
        Image userIcon = BaseForm.resources.getImage("user");
        Image focusUserIcon = BaseForm.resources.getImage("focus_user");
        
        Image remindIcon = BaseForm.resources.getImage("remind");
        Image focusRemindIcon = BaseForm.resources.getImage("focus_remind");
        
        ImageBorder focusBorder = ImageBorder.create(
                BaseForm.resources.getImage("TabFocus_top_center"),
                BaseForm.resources.getImage("TabFocus_bottom_center"),
                BaseForm.resources.getImage("TabFocus_mid_left"),
                BaseForm.resources.getImage("TabFocus_mid_right"),
                BaseForm.resources.getImage("TabFocus_top_left"),
                BaseForm.resources.getImage("TabFocus_top_right"),
                BaseForm.resources.getImage("TabFocus_bottom_left"),
                BaseForm.resources.getImage("TabFocus_bottom_right"),
                BaseForm.resources.getImage("TabFocus_mid_center"));
        
        MainTabStyler selectionListener = new MainTabStyler(this, labels, focusIcons, focusBorder, icons);
        
        tabPane = new MainTabPane(this, selectionListener);
        
    	{
	        Panel mainPanel = tabPane.getTabPanel();
	        mainPanel.getStyle().setMargin(3, 8);
	        
	        Image bgImage = BaseForm.resources.getImage("title_bg");
	        mainPanel.getStyle().setBackgroundImage(bgImage);
        }
    	
        // The order in which tabs are added fixes indices 0 to 3. The pages array, AccountPanel's
        // index 2 checks and the bindButtons methods all rely on this order.
        PaymentPanel paymentPanel = new PaymentPanel(BaseForm.resources, this);
        tabPane.addTab("应用中心", null, paymentPanel);
        tabPane.addStateListener(paymentPanel);
    	
        TradeListPage tradePage = new TradeListPage(null, this);
        tabPane.addTab("消费记录", null, tradePage);
        tabPane.addStateListener(tradePage);

        accountPanel = new AccountPanel(this);
        tabPane.addTab("账户管理", null, accountPanel);
        tabPane.addStateListener(accountPanel);
        
        ReminderPage reminderPage = new ReminderPage(this);
        tabPane.addTab("提醒", null, reminderPage);
        tabPane.addStateListener(reminderPage);

        Panel tabPanel = tabPane.getTabPanel();
        tabPanel.getStyle().setMargin(2, 2);
        int count = tabPanel.getComponentCount();
        
        // Each tab's text is moved into the labels map and cleared, so tabs show only an icon
        // until the styler restores the text on selection. Indices above 3 get no icon.
        for(int i = 0; i < count; i++)
        {
        	int id = i;
        	Button tab = (Button)tabPanel.getComponentAt(id);
        	
        	String t = tab.getText();
        	// Tabs with null or empty text get no entry, so the styler leaves their text alone
        	// when they are selected.
        	if(t != null && t.length() > 0)
				labels.put(tab, t);
			tab.setAlignment(3);
			tab.setText("");
			
			switch(id)
			{
				case 0:
					tab.setIcon(appIcon);
					icons.put(tab, appIcon);
					focusIcons.put(tab, focusAppIcon);
					break;
				case 1:
					tab.setIcon(recordIcon);
					icons.put(tab, recordIcon);
					focusIcons.put(tab, focusRecordIcon);
					break;
				case 2:
					tab.setIcon(userIcon);
					icons.put(tab, userIcon);
					focusIcons.put(tab, focusUserIcon);
					break;
                case 3:
                    tab.setIcon(remindIcon);
                    icons.put(tab, remindIcon);
                    focusIcons.put(tab, focusRemindIcon);
                    break;
				default:
					break;
			};
        }

        addWithConstraint("Center", tabPane);

        addCommand(new TabSwitchAction(this, "切换"));
        switchAccountAction = new SwitchAccountAction(this, "切换账户", tradePage);
        addCommand(switchAccountAction);
        
        addCommand(checkUpdateCommand);
        addCommand(exitCommand);
        
        addCommand(helpCommand);
        addCommand(aboutCommand);
        addCommand(feedbackCommand);
        addCommand(viewLogCommand);
        
        this.updateCountLabel();
        
        // It must follow the same order as addTab above, because currentPage and the styler look
        // pages up by tab index.
        pages = new BasePanel[4];
        pages[0] = paymentPanel;
        pages[1] = tradePage;
        pages[2] = accountPanel;
        pages[3] = reminderPage;

		// Focuses the first tab only when it exists and is already selected.
		if (tabPane.getFirstTab() != null && tabPane.getSelectedIndex() == 0)
		{
			tabPane.getFirstTab().requestFocus();
		}
    }
	
    public final void updateCountLabel()
	{

    	int count = BaseForm.session.getMessageCount() + BaseForm.session.getTodoCount();
		
		tabPane.setTitle("(" + count + ")");
		
		this.relayout();
	}
    
    /**
     * The first-tab focus request happens only on the first call that finds tab 0 selected; the
     * firstRun flag prevents it later.
     */
    public final void releaseResources()
	{
		super.releaseResources();
		if (tabPane.getFirstTab() != null && firstRun
				&& tabPane.getSelectedIndex() == 0)
		{
			tabPane.getFirstTab().requestFocus();
			firstRun = false;
		}
        
        if(refreshPending)
        {
        	refreshPending = false;
        	pages[tabPane.getSelectedIndex()].onActivate();
        }
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for indices outside 0 to 3.
	 */
	public final BasePanel pageFor(int tabIndex)
	{
		return pages[tabIndex];
	}

	private BasePanel currentPage()
	{
		return pages[tabPane.getSelectedIndex()];
	}
    
	/**
	 * Only the selected tab's page receives the response. A page whose request completes after the
	 * user switches tabs does not get it.
	 */
	@Override
    public void onOtherResponse(Object o)
    {
        super.onOtherResponse(o);
        BasePanel page = currentPage();
        page.onEvent(o);
    }
	
	/**
	 * The page gets the first chance to handle the failure; it returns true when it has dealt with
	 * it. Otherwise the form's default handling runs.
	 */
	@Override
    protected void handleJobFailure(BaseJob currentJob)
    {
    	BasePanel page = currentPage();
        boolean processed = page.handleJobFailure(currentJob);
        
        if(!processed)
        {
        	super.handleJobFailure(currentJob);
        }
    }

	public final void activateTab(Component tab)
	{
		tabPane.selectItem(tab);
	}

	/**
	 * The -1 check skips the work when no tab is selected. Focusing and then selecting the tab
	 * fires the selection callbacks again for the current tab.
	 */
	public final void refreshSelectedTab()
	{
		Panel tp = tabPane.getTabPanel();
		
		int selectedIndex = tabPane.getSelectedIndex();
		if (selectedIndex != -1)
		{
			Button tab = (Button) tp.getComponentAt(selectedIndex);
			tab.requestFocus();
			tabPane.selectItem(tab);
		}
	}

	// Gives the tab renderer access to the page array
	static BasePanel[] getPages(MainForm form)
	{
		// Returns the form's own array, not a copy.
		return form.pages;
	}

	final String getMainFormName()
	{
		return mainFormName;
	}
}
