// Stand-in for the JSON library: checked JSON error (hands on to org.json).
package unnamed;

public class JsonException extends Exception {
	public JsonException(String msg) {
		super(msg);
	}

	static RuntimeException sneaky(Throwable t) {
		JsonException.<RuntimeException>raise(t);
		return null;
	}

	private static <T extends Throwable> void raise(Throwable t) throws T {
		throw (T) (t instanceof org.json.JSONException ? new JsonException(t.getMessage()) : t);
	}
}
