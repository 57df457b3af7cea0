// Stand-in for the widget toolkit: theme constants and the built-in popup OK/Cancel commands.
package unnamed;

public class Config {
	private static final Config INSTANCE = new Config();
	private final Command ok = new Command("\u786e\u5b9a"), cancel = new Command("\u53d6\u6d88");

	public static Config getInstance() { return INSTANCE; }
	public boolean getBoolean(String key, boolean def) { return def; }
	public Command getOkCommand() { return ok; }
	public Command getCancelCommand() { return cancel; }
	public Config getSettings() { return this; }
	public int getPopupGap() { return 4; }
}
