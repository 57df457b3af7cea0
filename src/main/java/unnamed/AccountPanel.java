/*
 * Shows the signed-in user's account details and four account action buttons, and keeps the
 * balance rows current. The name, account and phone rows come from SessionStore once, at
 * construction. The balance, points and red-packet rows are filled from the session's balance
 * result after a QueryBalanceJob is submitted through HttpWorker. MainForm routes that job back to
 * onEvent while this page is the selected tab. Rows whose value is zero are removed from the
 * layout instead of being filled.
 */
package unnamed;

/**
 * 账户管理界面
 **/
public final class AccountPanel extends BasePanel implements StateListener
{
	private FramedButton rechargeButton;
	private FramedButton withdrawButton;
	private FramedButton billButton;
	private FramedButton passwordButton;
	private Label pointsLabel;
	private Panel pointsRow;
	private Label redPacketLabel;
	private Panel redPacketRow;
	
	/**
	 * The most recent balance request; onEvent matches the response to it by reference, so other
	 * QueryBalanceJob instances are ignored here.
	 */
	private QueryBalanceJob balanceQuery;
	/**
	 * Filled by refreshBalance; they start empty until a balance result arrives.
	 */
	private WrappingLabel balanceField, redPacketField, pointsField;
	private MainForm mainForm;
	
	public AccountPanel(MainForm mainForm)
	{
		this.mainForm = mainForm;
		setLayout(new BoxLayout(2));
		setFocusable(false);
		setScrollable(true);
		
		Label l;
		WrappingLabel fld;
		SessionStore store = SessionStore.getInstance();
		
		l = new Label("真实姓名：");
		fld = new WrappingLabel(store.getRealName());
		createLabeledRow(l, fld);
		
		l = new Label("账户名：");
		fld = new WrappingLabel(store.getUserId());
		createLabeledRow(l, fld);
		
		l = new Label("可用余额：");
		fld = balanceField = new WrappingLabel("", 0xFF7700);
		createLabeledRow(l, fld);
		
		// The label and the row panel are both kept so that refreshBalance can remove the whole
		// row when the points balance is zero.
		pointsLabel = l = new Label("集分宝：");
		fld = pointsField = new WrappingLabel("");
		pointsRow = createLabeledRow(l, fld);
		
		redPacketLabel = l = new Label("可用红包：");
		fld = redPacketField = new WrappingLabel("");
		redPacketRow = createLabeledRow(l, fld);
		
		l = new Label("绑定手机：");
		
		String phone = "无绑定";
		// A null or empty phone keeps the "无绑定" text. Otherwise the middle is masked, keeping the
		// first three and last four characters; for example 13812345678 becomes 138****5678.
		if(null != store.getPhone() && !store.getPhone().equals(""))
		{
			phone = store.getPhone();
			// Mask the middle digits of the bound phone number
			phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
		}
		fld = new WrappingLabel(phone);
		createLabeledRow(l, fld);
		
		Panel buttonPanel = new Panel();
		buttonPanel.setLayout(new GridLayout(2, 2));
		
		rechargeButton = new FramedButton("账户充值");
		rechargeButton.setListener(new RechargeListener(this));
		buttonPanel.addComponent(rechargeButton);
		
		withdrawButton = new FramedButton("账户提现");
		withdrawButton.setListener(new WithdrawListener(this));
		buttonPanel.addComponent(withdrawButton);
		
		billButton = new FramedButton("收支明细");
		billButton.setListener(new BillListener(this));
		buttonPanel.addComponent(billButton);
		
		passwordButton = new FramedButton("密码设置");
		passwordButton.setListener(new PasswordListener(this));
		buttonPanel.addComponent(passwordButton);
		addComponent(buttonPanel);
	}
	
	/**
	 * Adds the row to this panel and returns it, so callers that may later hide the row can keep a
	 * reference to it.
	 */
	private Panel createLabeledRow(Component west, Component center)
	{
		Panel row = new Panel();
		row.setLayout(new BorderLayout());
		west.getStyle().setBorderWidth(0);
		center.getStyle().setBorderWidth(0);
		// Label column is five characters wide plus padding on both sides
		int width = new Label().getStyle().getFont().stringWidth("国") * 5 + (west.getStyle().getPadding(1) << 1);
		west.setPreferredWidth(width);
		row.addWithConstraint("West", west);
		row.addWithConstraint("Center", center);
		addComponent(row);
		return row;
	}
	
	/**
	 * Nothing is shown here; the PreDrawMoneyJob response reaches onEvent, which opens the
	 * withdraw form.
	 */
	protected final void openWithdraw()
	{
		PreDrawMoneyJob job = new PreDrawMoneyJob();
		job.setOwner(mainForm);
		
        HttpWorker w = HttpWorker.getInstance();
        w.submit(job);
	}

	/**
	 * Submits a new query only when the session reports that key 1 needs refreshing, so revisits
	 * within the session's refresh rule reuse the cached result.
	 */
	private void requestBalance()
	{
		if(BaseForm.session.needsRefresh(1))
		{
			balanceQuery = new QueryBalanceJob();
			balanceQuery.setOwner(mainForm);
	        HttpWorker w = HttpWorker.getInstance();
	        w.submit(balanceQuery);
		}
	}
	
	/**
	 * The zero checks compare the formatted strings exactly: points equal to "0个" and coupons
	 * equal to "0.00" remove their rows. Any other text, for example "12个", is shown as is, and
	 * "5.50" is shown as "5.50元".
	 */
	private void refreshBalance()
	{
		QueryBalanceJob query = BaseForm.session.getBalanceResult();
		
		balanceField.setText(query.getAvailableBalance() + "元");
		
		if(!query.getPointBalance().equals("0个"))
			pointsField.setText(query.getPointBalance());
		else
		{
			removeComponent(pointsLabel);
			removeComponent(pointsField);
			removeComponent(pointsRow);
			this.relayout();
		}
		
		if(!query.getCouponBalance().equals("0.00"))
			redPacketField.setText(query.getCouponBalance() + "元");
		else
		{
			removeComponent(redPacketLabel);
			removeComponent(redPacketField);
			removeComponent(redPacketRow);
			this.relayout();
		}
	}
	
	/**
	 * The two checks are independent, so one object could satisfy both. The withdraw form is
	 * pushed through EventQueue rather than directly.
	 */
	public final void onEvent(Object o)
	{
		if(o instanceof PreDrawMoneyJob)
		{
			PreDrawMoneyJob job = (PreDrawMoneyJob)o;
			
			WithdrawForm form = new WithdrawForm(job);
			PushFormTask task = new PushFormTask(this, form);
			EventQueue.getInstance().post(task);
		}
		
		// The result is first stored in the session, because refreshBalance reads it back from
		// there rather than from the job.
		if(o == balanceQuery)
		{
			System.out.println("update balance");
			BaseForm.session.updateBalance(balanceQuery);
			this.refreshBalance();
		}
	}

	// Only reacts when the account tab (index 2) is the component concerned
	public final void onStateChanged(Component c)
	{
		// Index 2 is the account tab's position in MainForm. When the session is stale, a new
		// query is made; otherwise the cached result is drawn at once.
		if(c.getParent().indexOf(c) == 2)
		{
			if(BaseForm.session.needsRefresh(1))
			{
				this.requestBalance();
			}
			else
			{
				this.refreshBalance();
			}
		}
	}

	public final void onStateCleared(Component c)
	{
		
	}
	
	/**
	 * Binds the buttons to tab component 2, which is the account tab.
	 */
	public final void bindButtons()
	{
		Panel tabPanel = mainForm.tabPane.getTabPanel();
		Component parent = tabPanel.getComponentAt(2);
		
		rechargeButton.bindTo(parent);
		withdrawButton.bindTo(parent);
		billButton.attachTo(parent);
		passwordButton.attachTo(parent);
	}
	
	/**
	 * Every activation asks for a balance, subject to the refresh check in requestBalance.
	 */
	public final void onActivate()
	{
		super.onActivate();
		this.requestBalance();
	}
}
