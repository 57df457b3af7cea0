package unnamed;

public final class Denomination {
	public int amount;
	public String price;
}
