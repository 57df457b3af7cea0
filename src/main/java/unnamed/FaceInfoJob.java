/*
 * Fetches face values for the given type and stores each entry's name in one array and its id,
 * options and values in a parallel array of FaceItem. buildRequest sends the type with the client
 * ID and sessionId. onSuccess clears earlier results and rebuilds both arrays from the faceValues
 * array, and the getters then read them by index.
 */
package unnamed;

public final class FaceInfoJob extends BaseJob {
    private FaceItem[] faces;
    private String[] faceNames;
    private int type;

    public FaceInfoJob(int vt) {
        this.type = vt;
    }

    public JsonObject buildRequest() throws JsonException {
        JsonObject json = new JsonObject();
        json.put("operationType", "preVirtualDeposit");
        json.put("clientID", deviceInfo.getClientId());
        json.put("type",this.type);
        json.put("sessionId", sessionId);
        return json;
    }
    @Override
    public void onSuccess(JsonObject json) throws JsonException {
        // Earlier results are dropped first, so a reply with a missing or empty faceValues leaves
        // both arrays null.
        faces = null;
        faceNames = null;
        System.gc();
        JsonArray array = json.getJsonArray("faceValues");
        if (array != null && array.length() > 0) {
            int len = array.length();
            faceNames = new String[len];
            faces = new FaceItem[len];
            for (int i = 0; i < len; i++) {
                JsonObject obj = array.getJsonObject(i);
                // A null entry leaves null at that index in both arrays, so faces[i] can be null
                // even for an in-range index.
                if (obj != null) {
                    faces[i] = new FaceItem();
                    faceNames[i] = obj.getString("name");
                    obj.getString("name");
                    faces[i].id = obj.getString("id");
                    faces[i].options = toStringArray(obj.getJsonArray("faceOptions"));
                    faces[i].values = toStringArray(obj.getJsonArray("faceValues"));
                }
            }
        }
    }
    /**
     * Copies strings position by position; a null array yields null, and an empty one yields an
     * empty array.
     */
    private static String[] toStringArray(JsonArray array) throws JsonException {
        if (array == null)
            return null;
        String[] ret = new String[array.length()];
        for (int i = 0, len = ret.length; i < len; i++)
            ret[i] = array.getString(i);
        return ret;
    }

    @Override
    public void onFailure(JsonObject json) {
    }

    @Override
    public String getJobName() {
        return null;
    }
    public String[] getFaceNames() {
        return faceNames;
    }

    /**
     * Call only after onSuccess has built faces; an index outside 0..length-1 yields null.
     */
    public FaceItem getFace(int index) {
        if (index >= 0 && index < faces.length)
            return faces[index];
        return null;
    }

    public String[] getFaceOptions(int index) {
        if (index >= 0 && index < faces.length)
            return faces[index].options;
        return null;
    }
}
