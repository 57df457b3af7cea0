package unnamed;

public final class EventSource {
	public static TaskExecutor executor;
}
