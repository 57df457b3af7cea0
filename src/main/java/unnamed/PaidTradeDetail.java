package unnamed;

public final class PaidTradeDetail {
	public String tradeNo;
	public String goodsName;
	public String tradeMoney;
	public String tradeTime;
	public String tradeType;
	public String sellerName;
	public String logisticsType;
	public String logisticsId;
	public String buyerAddress;
	public String logisticsFee;
	public String logisticsName;
}
