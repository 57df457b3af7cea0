package unnamed;

public final class AccountTopUpForm extends BaseForm {
	private PrektDepositJob pre;
	private InputItem cardBox;
	private TextField amountField = new TextField("充值金额（元）", 5, (byte) 0);
	private TextField passwordField = new TextField("支付密码", TextField.PASSWORD, (byte) 0);

	public AccountTopUpForm() {
		super("账户充值");
		setLayout(new BoxLayout(2));
		addCommand(backCommand);
		send(new PrektDepositJob());
	}

	private void send(BaseJob job) {
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof PrektDepositJob) {
			pre = (PrektDepositJob) response;
			CardInfo[] cards = pre.getBankItems();
			if (cards == null || cards.length == 0) {
				TaskQueue.showWarning("您还没有可用于充值的卡通。");
				ViewStack.getInstance().pop();
				return;
			}
			add(FormFactory.buildColonRows(new String[] { "账户余额" }, new String[] { pre.getCurrentBalance() + "元" }));
			add(new Label("卡通："));
			add(cardBox = new InputItem(cards));
			add(amountField);
			add(passwordField);
			addCommand(new Command("确定") {
				public void onCommand(CommandEvent e) {
					submit();
				}
			});
			relayout();
		} else if (response instanceof KtDepositJob) {
			TaskQueue.showSuccess(((BaseJob) response).getMemo());
			session.setFlag(1, true);
			gotoMainScreen();
		}
	}

	private void submit() {
		String amount = amountField.getText(), pwd = passwordField.getText();
		if (PaymentUtils.checkAmount(amount) && PaymentUtils.checkPayPassword(pwd)) {
			CardInfo card = pre.getBankItems()[cardBox.getSelectedIndex()];
			send(new KtDepositJob(card.code, card.number, amount,
					PaymentUtils.encryptWithKey(pwd, pre.getRsaPublicKey(), pre.getRsaTimestamp())));
		}
	}

	protected final void handleJobFailure(BaseJob job) {
		super.handleJobFailure(job);
		if (job instanceof PrektDepositJob)
			ViewStack.getInstance().pop();
	}
}
