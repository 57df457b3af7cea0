/*
 * Form for entering an account and its login password in order to bind the account. Binding takes
 * two steps. startBind checks that both fields are non-empty and submits a login job. When that
 * job's result reaches onOtherResponse, the fields are validated, the password is encrypted with
 * the key and timestamp from that job, and a bind job is submitted; the bind job's result pops
 * this form. The register link starts a pre-register job, and its result opens the registration
 * form.
 */
package unnamed;


public final class BindAlipayForm extends BaseForm {

	private TextField accountField;

	private TextField passwordField;

	private WrappingLabel hintLabel;

	private Label warningLabel;

	private LinkButton registerLink;

	/**
	 * Set by startBind and read again when its result returns, to supply the public key and
	 * timestamp used to encrypt the password.
	 */
	private AlipayLoginJob loginJob;
	private BindAccountJob bindJob;

	public BindAlipayForm() {
		super("绑定支付宝账户");
		
		setLayout(new BoxLayout(2));

		accountField = new TextField("支付宝账户");
		passwordField = new TextField("支付宝登录密码", TextField.PASSWORD, (byte) 0);

		warningLabel = new Label(" ");
		warningLabel.setIcon(resources.getImage("warning"));

		registerLink = new LinkButton("注册支付宝账户");
		// The listener gets this form, which can then pass it to startRegister.
		registerLink.setListener(new RegisterListener(this));

		hintLabel = new WrappingLabel("为了您的账户安全，请绑定支付宝帐号。");
		hintLabel.getStyle().setColor(0x999999);

		add(accountField);
		add(passwordField);
		Panel panel = new Panel();
		panel.add(warningLabel);
		panel.add(registerLink);
		add(panel);
		add(hintLabel);

		addCommand(backCommand);
		addCommand(new ConfirmBindCommand(this, "确定"));
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof BindAccountJob) {
			BindAccountJob job = (BindAccountJob) response;
			TaskQueue.showSuccess(job.getMemo());
			ViewStack.getInstance().pop();
		} else if (response instanceof AlipayLoginJob) {
			// Validation runs here, after the login job returns, rather than in startBind; if
			// either check fails, no bind job is sent.
			if (PaymentUtils
					.validateLoginPassword(passwordField)
					&& PaymentUtils
							.validateAccount(accountField)) {
				// The fields are read when the response arrives, not when the login job was
				// submitted, so edits made while waiting are what gets sent.
				String encryptedPassword = PaymentUtils.encryptWithKey(
						passwordField.getText(), loginJob.getRsaPublicKey(), loginJob
								.getRsaTimestamp());
				bindJob = new BindAccountJob(accountField.getText(),
						encryptedPassword, "alipay");
				bindJob.setOwner(this);
				HttpWorker.getInstance().submit(bindJob);
			}
		} else if (response instanceof PreRegisterJob) {
		    PreRegisterJob resp = (PreRegisterJob) response;
		    // The registration form gets the key, timestamp and check code from the pre-register
		    // result.
		    RegisterForm registerForm = new RegisterForm(resp
				.getRsaPublicKey(), resp.getRsaTimestamp(), resp 
				.getCheckCode());

		    ViewStack.getInstance().push(registerForm);
		}
	}

	static void startRegister(BindAlipayForm instance) {
		PreRegisterJob job = new PreRegisterJob();
		job.setOwner(instance);
		HttpWorker.getInstance().submit(job);
	}
	

	static void startBind(BindAlipayForm instance) {
		// Only empty strings are rejected here; format checks wait for the login job's response.
		if (instance.accountField.getText().equals("")) {
			TaskQueue.showWarning("支付宝账户不能为空");
			return;
		}
		if (instance.passwordField.getText().equals("")) {
			TaskQueue.showWarning("支付宝登录密码不能为空");
			return;
		}
		instance.loginJob = new AlipayLoginJob();
		instance.loginJob.setOwner(instance);
		HttpWorker.getInstance().submit(instance.loginJob);
	}

}
