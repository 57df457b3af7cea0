package unnamed;

public interface JobResponse {
	boolean isReady();

	boolean isRetryable();

	String getMessage();
}
