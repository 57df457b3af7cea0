package unnamed;

public final class PreDepositResult {
	public String tradeNo;
	public String id;
	public String name;
	public String code;
	public String description;
	public boolean enabled;
	public String remark;
	public NamedItem[] items;
}
