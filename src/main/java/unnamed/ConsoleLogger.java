/*
 * Formats each message as the component, a level tag and the text, prints it to standard output
 * and also keeps it in an in-memory list for later reading.
 */
package unnamed;

import java.util.Vector;

/** Logger that prints each message to the console. */
public final class ConsoleLogger implements Logger {

    // ////////////////////////////////////////////
    // Logger methods.
    // ////////////////////////////////////////////
	public final void logInfo(String component, String message) 
	{
		// Tags are _i, _w and _e for info, warning and error; write reuses the info form.
		String m = component + "_i:" + message;
		System.out.println(m);
		entries.addElement(m);
    }
    
	public final void logWarning(String component, String message) 
	{
		String m = component + "_w:" + message;
		System.out.println(m);
		entries.addElement(m);
	} 

    
	public final void logError(String component, String message) 
	{
		String m = component + "_e:" + message;
		System.out.println(m);
		entries.addElement(m);
	}

	public final void write(String component, String message)
	{
		logInfo(component, message);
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
