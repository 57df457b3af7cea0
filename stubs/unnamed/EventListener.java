// Stand-in for the toolkit: receiver of finished jobs.
package unnamed;

public interface EventListener {
	void onEvent(Object event);
}
