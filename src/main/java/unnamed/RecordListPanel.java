/*
 * Holds one tab's order list with its open command. Opening sends a detail request for the
 * selected order, and the detail response is turned into a pushed detail page.
 */
package unnamed;

public final class RecordListPanel extends BasePanel {
	public LoadMoreList list;
	private LotteryRecordScreen owner;
	public Command openButton;
	public LotteryOrderQuery query;

	public RecordListPanel(LotteryOrderQuery query, LotteryRecordScreen owner, boolean startEmpty) {
		this.owner = owner;
		this.query = query;
		super.setLayout(new BoxLayout(2));
		// startEmpty avoids reading orders from a null query.
		if (startEmpty) {
			this.list = new LoadMoreList("当前无购彩记录");
		} else {
			this.list = new LoadMoreList(query.orders, "当前无购彩记录");
		}

		this.list.setRenderer(new OrderCell());
		this.openButton = new OpenRecordCommand(this, "打开");
		this.list.setCommand(this.openButton);
		this.addComponent(this.list);
	}

	public final void onEvent(Object arg) {
		if (arg instanceof OrderDetailJob) {
			OrderDetailJob job = (OrderDetailJob)arg;
			BetDetailPage screen = new BetDetailPage(job);
			ViewStack.getInstance().push(screen);
		}
	}

	static void openDetail(RecordListPanel panel) {
		RecordListPanel panel2 = panel;
		OrderDetail selected = (OrderDetail) panel.list.getSelectedItem();

		OrderDetailJob job;
		(job = new OrderDetailJob(selected.tbOrderId)).setOwner(panel2.owner);
		HttpWorker.getInstance().submit(job);
	}
}
