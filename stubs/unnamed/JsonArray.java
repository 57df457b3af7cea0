// Stand-in for the JSON library: JSON array (hands on to org.json.JSONArray).
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArray {
	final JSONArray a;

	public JsonArray() {
		a = new JSONArray();
	}

	JsonArray(JSONArray a) {
		this.a = a;
	}

	public void add(JsonObject v) throws JsonException {
		a.put(v.o);
	}

	public int length() {
		return a.length();
	}

	public int size() {
		return a.length();
	}

	public String getString(int i) throws JsonException {
		try {
			return a.get(i).toString();
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonObject getObject(int i) {
		try {
			return new JsonObject(a.getJSONObject(i));
		} catch (JSONException e) {
			throw JsonException.sneaky(e);
		}
	}

	public JsonObject getJsonObject(int i) throws JsonException {
		return getObject(i);
	}


	public JsonObject optObject(int i) {
		org.json.JSONObject v = a.optJSONObject(i);
		return v == null ? null : new JsonObject(v);
	}

	public String toString() {
		return a.toString();
	}
}
