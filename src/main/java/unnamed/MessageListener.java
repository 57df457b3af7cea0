package unnamed;

/**
 * Callback contract through which one text message reaches an implementer.
 */
public interface MessageListener {
	public void onMessage(String msg); 
}
