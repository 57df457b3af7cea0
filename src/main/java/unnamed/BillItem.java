package unnamed;

public final class BillItem {
	public String billId;
	public String infoHead;
	public String infoTail;
}
