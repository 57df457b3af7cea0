package unnamed;

public final class TradeItem {
	public String tradeNo;
	public String tradeStatus;
	public String tradeStatusMemo;
	public String tradeTime;
	public String goodsName;
	public String act;
	public String tradeMoney;
	public int buyer;
	public String bizType;
}
