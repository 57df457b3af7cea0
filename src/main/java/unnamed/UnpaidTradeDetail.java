package unnamed;

public final class UnpaidTradeDetail {
	public String tradeNo;
	public String goodsName;
	public String sellerName;
	public String payMoney;
	public String balance;
	public String rsaPublicKey;
	public String rsaTimestamp;
	public boolean supportedByCoupon;
	public String couponAmount;
	public String tradeType;
	public String tradeTime;
	public NamedItem[] katongList;
}
