package unnamed;

public final class Message {
	public String title;
	public String content;
	public String readFlag = "N";
}
