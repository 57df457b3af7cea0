package unnamed;

import java.util.Vector;

public interface Logger {
	void logInfo(String component, String message);

	void logWarning(String component, String message);

	void logError(String component, String message);

	void write(String component, String message);

	Vector getLogEntries();
}
