package unnamed;

public final class MessageEntity {
	public long id;
	public String level;
	public String topic;
	public String content;
	public String type;
	public String date;
}
