package unnamed;

public final class AlipayCashierForm extends BaseForm {
	private final UnpaidTradeDetail trade;
	private CheckBox couponBox;
	private InputItem channelBox;
	private TextField passwordField = new TextField("支付密码", TextField.PASSWORD, (byte) 0);

	public AlipayCashierForm(QueryTradeDetailJob job) {
		super("支付宝收银台");
		trade = job.getUnpaidDetail();
		setLayout(new BoxLayout(2));
		add(FormFactory.buildColonRows(new String[] { "商品名称", "交易对方", "应付金额", "账户余额" },
				new String[] { trade.goodsName, trade.sellerName, trade.payMoney + "元", trade.balance + "元" }));
		if (trade.supportedByCoupon)
			add(couponBox = new CheckBox("使用红包（" + trade.couponAmount + "元）"));
		if (trade.katongList != null) {
			Object[] channels = new Object[trade.katongList.length + 1];
			channels[0] = "账户余额";
			System.arraycopy(trade.katongList, 0, channels, 1, trade.katongList.length);
			add(new Label("付款方式："));
			add(channelBox = new InputItem(channels));
		}
		add(passwordField);
		addCommand(backCommand);
		addCommand(new Command("付款") {
			public void onCommand(CommandEvent e) {
				pay();
			}
		});
	}

	private void pay() {
		String pwd = passwordField.getText();
		if (!PaymentUtils.checkPayPassword(pwd))
			return;
		boolean coupon = couponBox != null && couponBox.isChecked();
		int channel = channelBox == null ? 0 : channelBox.getSelectedIndex();
		send(new TradePayJob(trade.tradeNo, PaymentUtils.encryptWithKey(pwd, trade.rsaPublicKey, trade.rsaTimestamp),
				coupon, coupon ? trade.couponAmount : null, channel > 0 ? trade.katongList[channel - 1].id : null));
	}

	private void send(BaseJob job) {
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof TradePayJob) {
			TaskQueue.showSuccess(((BaseJob) response).getMemo());
			session.setFlag(0, true);
			session.setFlag(1, true);
			send(TradeListPage.newQuery(null, 1));
		} else if (response instanceof QueryTradeListJob) {
			showTradeList((QueryTradeListJob) response);
		}
	}
}
