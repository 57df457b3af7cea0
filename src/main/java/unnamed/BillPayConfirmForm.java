package unnamed;

public final class BillPayConfirmForm extends BaseForm {
	private final ConfirmBillInfoJob bill;
	private final String billId;
	private InputItem payWay;
	private PasswordPanel passwordPanel;

	public BillPayConfirmForm(ConfirmBillInfoJob bill, String billId) {
		super("确认缴费");
		this.bill = bill;
		this.billId = billId;
		setLayout(new BoxLayout(2));
		NameValue[] infos = bill.getChargeUserInfos();
		int n = infos == null ? 0 : infos.length;
		String[] labels = new String[n + 3];
		String[] values = new String[n + 3];
		labels[0] = "缴费地区";
		values[0] = bill.getChargeRegion();
		labels[1] = "缴费单位";
		values[1] = bill.getChargeUnit();
		for (int i = 0; i < n; i++) {
			labels[i + 2] = infos[i].name;
			values[i + 2] = infos[i].value;
		}
		labels[n + 2] = "缴费金额";
		values[n + 2] = BaseJob.stripCurrencySuffix(bill.getChargeAmount()) + "元";
		add(FormFactory.buildColonRows(labels, values));
		payWay = PayRedirect.addPayWays(this, bill.katongList);
		passwordPanel = new PasswordPanel("支付密码");
		add(passwordPanel);
		addCommand(backCommand);
		addCommand(new Command("确定") {
			public void onCommand(CommandEvent e) {
				pay();
			}
		});
	}

	private void pay() {
		String password = passwordPanel.getPassword();
		if (!PaymentUtils.checkPayPassword(password))
			return;
		int way = payWay == null ? 0 : payWay.getSelectedIndex();
		CreateBillNumberJob job = new CreateBillNumberJob(billId,
				PaymentUtils.encryptWithKey(password, bill.rsaPk, bill.rsaTs), way > 0 ? bill.katongList[way - 1].id : null);
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public void onOtherResponse(Object response) {
		if (response instanceof CreateBillNumberJob) {
			PayRedirect.paid((BaseJob) response);
			showTradeList(null);
		}
	}
}
