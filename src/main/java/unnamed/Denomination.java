package unnamed;

public final class Denomination {
	public int count;
	public String ratio;
}
