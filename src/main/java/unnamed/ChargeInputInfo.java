package unnamed;

public final class ChargeInputInfo 
{
	public String name = "";
	public ChargeCompany[] games = null;
}
