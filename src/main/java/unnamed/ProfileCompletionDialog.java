package unnamed;

public final class ProfileCompletionDialog extends BaseForm {
	private final String logonId;
	private TextField nameField = new TextField("真实姓名");
	private PasswordPanel payPanel = new PasswordPanel("支付密码");

	public ProfileCompletionDialog(String logonId) {
		super("补全账户信息");
		this.logonId = logonId;
		setLayout(new BoxLayout(2));
		add(FormFactory.buildColonRows(new String[] { "账户名" }, new String[] { logonId }));
		add(nameField);
		add(payPanel);
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				submit();
			}
		});
	}

	private void submit() {
		String name = nameField.getText(), pay = payPanel.getPassword();
		if (PaymentUtils.checkRealName(name) && PaymentUtils.checkPayPassword(pay)) {
			QueryUserInfoSupplementJob job = new QueryUserInfoSupplementJob(logonId, name.trim(), pay);
			job.setOwner(this);
			HttpWorker.getInstance().submit(job);
		}
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof QueryUserInfoSupplementJob) {
			TaskQueue.showSuccess(((BaseJob) response).getMemo());
			ViewStack.getInstance().pop();
		}
	}
}
