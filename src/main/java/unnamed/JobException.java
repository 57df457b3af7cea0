package unnamed;

public class JobException extends JsonException {
	public JobException(String msg) {
		super(msg);
	}
}
