package unnamed;

public final class ArrearsSelectForm extends BaseForm {
	private final PucPayChargeBillsJob bills;
	private ChoiceList billList;
	private String billId;

	public ArrearsSelectForm(PucPayChargeBillsJob bills) {
		super("选择账单");
		this.bills = bills;
		setLayout(new BorderLayout());
		billList = new ChoiceList(bills.getBillOptions());
		billList.setRenderer(new PairCell());
		billList.setActionListener(new BillPickListener(this));
		addComponent("Center", billList);
		addCommand(backCommand);
		addCommand(new ConfirmBillCommand(this, "确定"));
	}

	static void confirmBill(ArrearsSelectForm form) {
		int i = form.billList.getSelectedIndex();
		if (i < 0)
			return;
		form.billId = form.bills.getBills()[i].billId;
		ConfirmBillInfoJob job = new ConfirmBillInfoJob(form.billId, false);
		job.setOwner(form);
		HttpWorker.getInstance().submit(job);
	}

	public void onOtherResponse(Object response) {
		if (response instanceof ConfirmBillInfoJob)
			ViewStack.getInstance().push(new BillPayConfirmForm((ConfirmBillInfoJob) response, billId));
	}
}
