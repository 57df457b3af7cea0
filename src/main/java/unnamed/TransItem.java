package unnamed;

public final class TransItem {
	public String transLogId;
	public String transType;
	public String money;
	public String direction;
	public String transInstitution;
	public String date;
	public String transMemo;
	public String simpleDate;
}
