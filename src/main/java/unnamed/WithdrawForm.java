package unnamed;

public final class WithdrawForm extends BaseForm {
	private final PreDrawMoneyJob pre;
	private InputItem cardBox;
	private TextField amountField = new TextField("提现金额（元）", 5, (byte) 0);
	private TextField passwordField = new TextField("支付密码", TextField.PASSWORD, (byte) 0);

	public WithdrawForm(PreDrawMoneyJob job) {
		super("账户提现");
		pre = job;
		setLayout(new BoxLayout(2));
		add(FormFactory.buildColonRows(new String[] { "可用余额" }, new String[] { job.getAvailableBalance() + "元" }));
		addCommand(backCommand);
		if (job.getBankCards().length == 0) {
			add(new WrappingLabel("您还没有可提现的银行卡。", 0x999999));
			return;
		}
		add(new Label("提现到："));
		add(cardBox = new InputItem(job.getBankCards()));
		add(amountField);
		add(passwordField);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				submit();
			}
		});
	}

	private void submit() {
		String amount = amountField.getText(), pwd = passwordField.getText();
		if (PaymentUtils.checkAmount(amount) && PaymentUtils.checkPayPassword(pwd)) {
			DrawMoneyJob job = new DrawMoneyJob(pre.getBankCards()[cardBox.getSelectedIndex()], amount,
					PaymentUtils.encryptWithKey(pwd, pre.getRsaPublicKey(), pre.getRsaTimestamp()));
			job.setOwner(this);
			HttpWorker.getInstance().submit(job);
		}
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof DrawMoneyJob) {
			TaskQueue.showSuccess(((BaseJob) response).getMemo());
			session.setFlag(1, true);
			gotoMainScreen();
		}
	}

	static final class DrawMoneyJob extends BaseJob {
		private final BankCard card;
		private final String amount, payPassword;

		DrawMoneyJob(BankCard card, String amount, String payPassword) {
			this.card = card;
			this.amount = amount;
			this.payPassword = payPassword;
		}

		public final JsonObject buildRequest() throws JsonException {
			JsonObject json = new JsonObject();
			json.put("operationType", "drawMoney");
			json.put("clientID", deviceInfo.getClientId());
			json.put("bankId", card.code);
			json.put("cardNo", card.number);
			json.put("drawAmount", amount);
			json.put("payPassword", payPassword);
			return json;
		}

		public final void onSuccess(JsonObject json) {
		}

		public final void onFailure(JsonObject json) {
		}

		public final String getJobName() {
			return "DrawMoneyJob";
		}

		public final String getLoadingText() {
			return "提现处理中...";
		}
	}
}
