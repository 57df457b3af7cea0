package unnamed;

public final class TradeLogisticsScreen extends Panel {

	public TradeLogisticsScreen(PaidTradeDetail d) {
		setLayout(new BoxLayout(2));
		if (d == null || d.logisticsName == null) {
			add(new WrappingLabel("暂无物流信息", 0x999999));
			return;
		}
		add(FormFactory.buildColonRows(new String[] { "物流公司", "物流方式", "运单号", "物流费用" },
				new String[] { d.logisticsName, d.logisticsType, d.logisticsId, d.logisticsFee + "元" }));
		add(new Label("收货地址："));
		add(new TextArea(d.buyerAddress));
	}

	public final void setScrollableY(boolean scrollable) {
		setScrollable(scrollable);
	}
}
