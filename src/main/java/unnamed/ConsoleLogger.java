package unnamed;

import java.util.Vector;

/** Logger whose output is switched off: messages are formatted and dropped. */
public final class ConsoleLogger implements Logger {

    // ////////////////////////////////////////////
    // Logger methods.
    // ////////////////////////////////////////////
	public final void logInfo(String component, String message) 
	{
		String m = component + "_d:" + message;
    }
    
	public final void logWarning(String component, String message) 
	{
		String m = component + "_i:" + message;
	} 

    
	public final void logError(String component, String message) 
	{
		String m = component + "_e:" + message;
	}

	public final Vector getLogEntries() 
	{
		return entries;
	}
	
	private Vector entries;

	public ConsoleLogger() 
	{
		entries = new Vector();
	}
}
