// Stand-in for the widget toolkit: posts Runnables to the UI thread (EDT), FIFO, from any thread.
package unnamed;

public class EventQueue {
	private static final EventQueue INSTANCE = new EventQueue();

	public static EventQueue getInstance() { return INSTANCE; }
	public void post(Runnable r) { Display.getInstance().invokeLater(r); }
}
