package unnamed;

public final class PayRedirect extends BaseForm {
	private final String rsaKey;
	private final String rsaTimestamp;
	private final PreDepositResult result;
	private CheckBox couponBox;
	private InputItem payWay;
	private PasswordPanel passwordPanel;

	public PayRedirect(String rsaKey, String rsaTimestamp, PreDepositResult result) {
		super("确认付款");
		this.rsaKey = rsaKey;
		this.rsaTimestamp = rsaTimestamp;
		this.result = result;
		setLayout(new BoxLayout(2));
		add(FormFactory.buildColonRows(new String[] { "充值号码", "充值面额", "应付金额", "可用余额" },
				new String[] { result.mobileNo, result.rechargeAmount + "元", result.payAmount + "元", result.availableBalance + "元" }));
		if (result.couponSupported) {
			couponBox = new CheckBox("使用红包" + result.couponAmount + "元");
			add(couponBox);
		}
		payWay = addPayWays(this, result.katongList);
		passwordPanel = new PasswordPanel("支付密码");
		add(passwordPanel);
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				pay();
			}
		});
	}

	static InputItem addPayWays(BaseForm form, Object[] cards) {
		if (cards == null)
			return null;
		Object[] ways = new Object[cards.length + 1];
		ways[0] = "账户余额";
		System.arraycopy(cards, 0, ways, 1, cards.length);
		InputItem choice = new InputItem(ways);
		form.add(new Label("付款方式："));
		form.add(choice);
		return choice;
	}

	static void paid(BaseJob job) {
		session.setFlag(0, true);
		session.setFlag(1, true);
		TaskQueue.showSuccess(job.getMemo());
	}

	private void pay() {
		String password = passwordPanel.getPassword();
		if (!PaymentUtils.checkPayPassword(password))
			return;
		int way = payWay == null ? 0 : payWay.getSelectedIndex();
		boolean coupon = couponBox != null && couponBox.isChecked();
		TradePayJob job = new TradePayJob(result.tradeNo, PaymentUtils.encryptWithKey(password, rsaKey, rsaTimestamp),
				coupon, coupon ? result.couponAmount : null, way > 0 ? result.katongList[way - 1].id : null);
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public void onOtherResponse(Object response) {
		if (response instanceof TradePayJob) {
			paid((BaseJob) response);
			showTradeList(null);
		}
	}
}
