package unnamed;

public final class RegisterForm extends BaseForm {
	private String rsaPK, rsaTS, checkCode;
	private TextField phoneField = new TextField("手机号码", 3, (byte) 0);
	private TextField nameField = new TextField("真实姓名");
	private PasswordPanel loginPanel = new PasswordPanel("登录密码");
	private PasswordPanel payPanel = new PasswordPanel("支付密码");

	public RegisterForm(String rsaPK, String rsaTS, String checkCode) {
		super("注册支付宝账户");
		this.rsaPK = rsaPK;
		this.rsaTS = rsaTS;
		this.checkCode = checkCode;
		setLayout(new BoxLayout(2));
		add(phoneField);
		add(nameField);
		add(loginPanel);
		add(payPanel);
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				submit();
			}
		});
	}

	private void submit() {
		String phone = phoneField.getText(), login = loginPanel.getPassword(), pay = payPanel.getPassword();
		if (!PaymentUtils.checkPhoneNumber(phone) || !PaymentUtils.checkRealName(nameField.getText())
				|| !PaymentUtils.checkLoginPassword(login) || !PaymentUtils.checkPayPassword(pay))
			return;
		RegisterJob job = new RegisterJob(phone, nameField.getText().trim(), checkCode,
				PaymentUtils.encryptWithKey(login, rsaPK, rsaTS), PaymentUtils.encryptWithKey(pay, rsaPK, rsaTS));
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof RegisterJob) {
			TaskQueue.showSuccess(((RegisterJob) response).getMemo());
			ViewStack.getInstance().pop();
		}
	}

	protected final void handleJobFailure(BaseJob job) {
		super.handleJobFailure(job);
		if (job instanceof RegisterJob) {
			RegisterJob r = (RegisterJob) job;
			if (r.getRsaPublicKey() != null) {
				rsaPK = r.getRsaPublicKey();
				rsaTS = r.getRsaTimestamp();
			}
			if (r.getResponseCheckCode() != null)
				checkCode = r.getResponseCheckCode();
		}
	}
}
