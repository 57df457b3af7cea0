package unnamed;

public final class SkuInfo {
	public String id;
	public String name;
}
