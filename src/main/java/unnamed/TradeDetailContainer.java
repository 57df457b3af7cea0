package unnamed;

public final class TradeDetailContainer extends Panel {

	public TradeDetailContainer(QueryTradeDetailJob job) {
		final PaidTradeDetail d = job.getPaidDetail();
		setLayout(new BoxLayout(2));
		add(FormFactory.buildColonRows(new String[] { "交易号", "交易时间", "交易类型", "交易对方", "交易金额", "交易状态" },
				new String[] { d.tradeNo, d.tradeTime, d.tradeType, d.sellerName, d.tradeMoney + "元", job.tradeStatusMemo }));
		add(new Label("商品名称："));
		add(new TextArea(d.goodsName));
		if ("WAIT_BUYER_CONFIRM_GOODS".equals(job.tradeStatus)) {
			FramedButton confirm = new FramedButton("确认收货");
			confirm.setListener(new CommandListener() {
				public void onCommand(CommandEvent e) {
					ViewStack.getInstance().push(new ConfirmReceiptForm(d));
				}
			});
			add(confirm);
		}
	}

	public final void setScrollableY(boolean scrollable) {
		setScrollable(scrollable);
	}
}
