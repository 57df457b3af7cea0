package unnamed;

public final class GameList 
{
	public String name = "";
	public Game[] games = null;
}
