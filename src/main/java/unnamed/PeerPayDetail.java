package unnamed;

public final class PeerPayDetail {
	public String tradeNo;
	public String goodsName;
	public String tradeTime;
	public String sellerName;
	public String sellerAccount;
	public String payMoney;
	public String buyerName;
	public String buyerLoginId;
	public String applyMessage;
}
