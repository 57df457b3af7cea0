package unnamed;

public final class AppLog {
	public static Logger logger;

	public static void logInfo(String tag, String msg) {
		if (logger != null)
			logger.logInfo(tag, msg);
	}

	public static void logError(String tag, String msg) {
		if (logger != null)
			logger.logError(tag, msg);
	}
}
