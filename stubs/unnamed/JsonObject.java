// Stand-in for the JSON library: JSON object (hands on to org.json.JSONObject).
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {
	final JSONObject o;

	public JsonObject() {
		o = new JSONObject();
	}

	JsonObject(JSONObject o) {
		this.o = o;
	}

	public JsonObject(String s) throws JsonException {
		try {
			o = s == null || s.trim().length() == 0 ? new JSONObject() : new JSONObject(s);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	static Object wrap(Object v) {
		return v instanceof JSONObject ? new JsonObject((JSONObject) v) : v instanceof JSONArray ? new JsonArray((JSONArray) v) : v;
	}

	public boolean has(String k) {
		return o.has(k);
	}

	public Object get(String k) throws JsonException {
		try {
			return wrap(o.get(k));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public String getString(String k) {
		try {
			return o.get(k).toString();
		} catch (JSONException e) {
			throw JsonException.sneaky(e);
		}
	}

	public String optString(String k) {
		return o.optString(k);
	}

	public int getInt(String k) throws JsonException {
		try {
			return o.getInt(k);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public long getLong(String k) throws JsonException {
		try {
			return o.getLong(k);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonArray getJsonArray(String k) throws JsonException {
		try {
			return new JsonArray(o.getJSONArray(k));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonArray getArray(String k) {
		try {
			return getJsonArray(k);
		} catch (JsonException e) {
			throw JsonException.sneaky(e);
		}
	}

	public JsonArray optArray(String k) throws JsonException {
		JSONArray a = o.optJSONArray(k);
		return a == null ? null : new JsonArray(a);
	}

	public JsonObject optObject(String k) throws JsonException {
		JSONObject a = o.optJSONObject(k);
		return a == null ? null : new JsonObject(a);
	}

	public void put(String k, Object v) {
		o.put(k, v instanceof JsonObject ? ((JsonObject) v).o : v instanceof JsonArray ? ((JsonArray) v).a : v);
	}

	public void put(String k, int v) throws JsonException {
		o.put(k, v);
	}

	public void remove(String k) {
		o.remove(k);
	}

	public String toString() {
		return o.toString();
	}
}
