package unnamed;

public final class KatongItem {
	public String id;
	public String name;
	public String toString() {
		return name;
	}
}
