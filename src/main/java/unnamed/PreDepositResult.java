package unnamed;

public final class PreDepositResult {
	public String tradeNo;
	public String rechargeAmount;
	public String payAmount;
	public String mobileNo;
	public String availableBalance;
	public boolean couponSupported;
	public String couponAmount;
	public NamedItem[] katongList;
}
