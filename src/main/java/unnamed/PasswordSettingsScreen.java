package unnamed;

public final class PasswordSettingsScreen extends BaseForm {
	private PasswordPanel oldPanel = new PasswordPanel("当前登录密码");
	private PasswordPanel newPanel = new PasswordPanel("新登录密码");

	public PasswordSettingsScreen() {
		super("密码设置");
		setLayout(new BoxLayout(2));
		add(oldPanel);
		newPanel.addMessage("登录密码由6~20个字符或数字组成");
		newPanel.addToggleButton();
		add(newPanel);
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				if (PaymentUtils.checkLoginPassword(oldPanel.getPassword())
						&& PaymentUtils.checkLoginPassword(newPanel.getPassword()))
					send(new AlipayLoginJob());
			}
		});
	}

	private void send(BaseJob job) {
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public final void onOtherResponse(Object response) {
		if (response instanceof AlipayLoginJob) {
			AlipayLoginJob key = (AlipayLoginJob) response;
			send(new ModifyPasswordJob(PaymentUtils.encryptWithKey(oldPanel.getPassword(), key.getRsaPublicKey(), key.getRsaTimestamp()),
					PaymentUtils.encryptWithKey(newPanel.getPassword(), key.getRsaPublicKey(), key.getRsaTimestamp())));
		} else if (response instanceof ModifyPasswordJob) {
			TaskQueue.showSuccess(((BaseJob) response).getMemo());
			ViewStack.getInstance().pop();
		}
	}

	static final class ModifyPasswordJob extends BaseJob {
		private final String oldPassword, newPassword;

		ModifyPasswordJob(String oldPassword, String newPassword) {
			this.oldPassword = oldPassword;
			this.newPassword = newPassword;
		}

		public final JsonObject buildRequest() throws JsonException {
			JsonObject json = new JsonObject();
			json.put("operationType", "modifyPassword");
			json.put("clientID", deviceInfo.getClientId());
			json.put("oldPassword", oldPassword);
			json.put("newPassword", newPassword);
			return json;
		}

		public final void onSuccess(JsonObject json) {
		}

		public final void onFailure(JsonObject json) {
		}

		public final String getJobName() {
			return "ModifyPasswordJob";
		}
	}
}
