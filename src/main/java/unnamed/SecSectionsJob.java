/*
 * Asks for the second-level sections under a brand and first-level section, then keeps their names
 * and ids for index-based lookup. The accessors return null until a successful reply has listed
 * sections, and also when the reply marks them empty.
 */
package unnamed;

public final class SecSectionsJob extends BaseJob {
    private String firstSectionId;
    private String brandId;
    private boolean sectionsEmpty;
    private NamedItem[] sections;

    public SecSectionsJob(String brandId,String firstSectionId)
    {
        this.brandId = brandId;
        this.firstSectionId = firstSectionId;
    }

    @Override
    public JsonObject buildRequest() throws JsonException {
        JsonObject json = new JsonObject();
        json.put("operationType", "getSecSections");
        json.put("clientID", deviceInfo.getClientId());
        // buildBody later replaces this entry with its own session value.
        json.put("sessionId", sessionId);
        json.put("brandId",brandId);
        json.put("fstSectionId",firstSectionId);
        return json;
    }

    @Override
    public void onSuccess(JsonObject json) throws JsonException {
        // Earlier results are dropped first, so a reply with no usable array leaves sections null.
        sections = null;
        System.gc();

        // The flag is compared as text, so "TRUE" or "true" both mark the list empty.
        sectionsEmpty = json.getString("sectionsIsNull").equalsIgnoreCase("true");
        if (!sectionsEmpty)
        {
            JsonArray array = json.getJsonArray("sections");
            if (array != null && array.length() > 0) {
                int len = array.length();
                sections = new NamedItem[len];
                for (int i = 0; i < len; i++) {
                    JsonObject obj = array.getJsonObject(i);
                    // A null entry leaves its slot null. getSectionId then returns null for it and
                    // getSectionNames gives "".
                    if (obj != null) {
                        sections[i] = new NamedItem();
                        sections[i].name = obj.getString("name");
                        sections[i].id = obj.getString("id");
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(JsonObject json) {

    }

    @Override
    public String getJobName() {
        return null;
    }

    public boolean isSectionsEmpty() {
        return sectionsEmpty;
    }

    /**
     * Out-of-range indexes return null instead of throwing.
     */
    public String getSectionId(int index) {
        if (!sectionsEmpty && sections != null && index >= 0 && index < sections.length)
            return sections[index] == null ? null : sections[index].id;
        return null;
    }

    public String[] getSectionNames() {
        if (!sectionsEmpty && sections != null) {
            String[] names = new String[sections.length];
            for (int i = 0; i < sections.length; i++)
                names[i] = sections[i] == null ? "" : sections[i].name;
            return names;
        }
        return null;
    }

}
