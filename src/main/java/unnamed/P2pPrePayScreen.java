package unnamed;

public final class P2pPrePayScreen extends BaseForm implements ContactPicker {
	private TextField accountField;
	private SuffixTextField amountField;
	private TextField reasonField;
	private PasswordPanel passwordPanel;
	private String account;
	private String payeeName;

	public P2pPrePayScreen() {
		super("我要付款");
		setLayout(new BoxLayout(2));
		accountField = new TextField("对方支付宝账户");
		add(accountField);
		if (isPimSupported()) {
			FramedButton book = new FramedButton("从电话本选择");
			book.setListener(new CommandListener() {
				public void onCommand(CommandEvent e) {
					ViewStack.getInstance().push(new PhoneBookScreen(P2pPrePayScreen.this));
				}
			});
			add(book);
		}
		amountField = new SuffixTextField("付款金额", "元");
		add(amountField);
		reasonField = new TextField("付款理由");
		add(reasonField);
		passwordPanel = new PasswordPanel("支付密码");
		add(passwordPanel);
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				prePay();
			}
		});
	}

	public void setPhoneNumber(String number) {
		accountField.setText(number);
	}

	private void prePay() {
		if (!PaymentUtils.validateAccount(accountField) || !PaymentUtils.checkAmount(amountField.getText())
				|| !PaymentUtils.checkReason(reasonField.getText())
				|| !PaymentUtils.checkPayPassword(passwordPanel.getPassword()))
			return;
		account = accountField.getText().trim();
		send(new P2pPrePayJob(account, amountField.getText(), reasonField.getText()));
	}

	private void send(BaseJob job) {
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public void onOtherResponse(Object response) {
		if (response instanceof P2pPrePayJob) {
			P2pPrePayJob pre = (P2pPrePayJob) response;
			payeeName = pre.payeeName.length() > 0 ? pre.payeeName : account;
			send(new P2pPayJob(PaymentUtils.encryptWithKey(passwordPanel.getPassword(), pre.rsaKey, pre.rsaTimestamp),
					account.indexOf('@') < 0 ? account : null, null));
		} else if (response instanceof P2pPayJob) {
			PayRedirect.paid((BaseJob) response);
			if (!((P2pPayJob) response).getContact()
					&& TaskQueue.confirmInfo("是否将" + account + "添加为联系人？"))
				send(new AddContactJob(null, account, payeeName));
			else
				showTradeList(null);
		} else if (response instanceof AddContactJob) {
			TaskQueue.showSuccess(((BaseJob) response).getMemo());
			showTradeList(null);
		}
	}

	static final class P2pPrePayJob extends BaseJob {
		private final String account;
		private final String amount;
		private final String reason;
		String rsaKey;
		String rsaTimestamp;
		String payeeName;

		P2pPrePayJob(String account, String amount, String reason) {
			this.account = account;
			this.amount = amount;
			this.reason = reason;
		}

		public JsonObject buildRequest() {
			JsonObject json = new JsonObject();
			json.put("operationType", "p2pPrePay");
			json.put("clientID", deviceInfo.getClientId());
			json.put("account", account);
			json.put("amount", amount);
			json.put("reason", reason);
			return json;
		}

		public void onSuccess(JsonObject json) {
			rsaKey = json.optString("rsaPK");
			rsaTimestamp = json.optString("rsaTS");
			payeeName = json.optString("payeeName");
		}

		public void onFailure(JsonObject json) {
		}

		public String getJobName() {
			return "P2pPrePayJob";
		}
	}
}
