/*
 * Fetches price and choice data for one item, identified by item id, face value and a numeric
 * type, using the current session. Each onSuccess first drops the previous SKU and section lists,
 * then stops early when the item is reported absent. Otherwise it reads the price and, only for
 * type 2, the brand id plus two optional lists (SKUs and sections), each guarded by its own
 * "...IsNull" flag. The accessors check those flags and the array bounds, returning null instead
 * of failing when a list or index is unavailable.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class ItemInfoJob extends BaseJob
{

    /**
     * Picks how much of the reply is parsed: only the value 2 reads the brand, SKU and section
     * data.
     */
    private int type;

    private final String itemId;

    private String price;

    private boolean absence;

    private final String faceValue;

    private String brandId;

    private boolean skuIsNull;

    private NamedItem[] skus;

    private boolean sectionInfoIsNull;

    private NamedItem[] sections;

    public ItemInfoJob(final int type, final String itemId,
            final String faceValue)
    {
        this.type = type;
        this.itemId = itemId;
        this.faceValue = faceValue;
    }

    public final String getJobName()
    {
        return null;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "getItemInfo");
        request.put("clientID", deviceInfo.getClientId());
        request.put("sessionId", sessionId);
        request.put("itemId", this.itemId);
        request.put("faceValue", this.faceValue);
        // Sent as a number, unlike the string fields around it.
        request.put("type", this.type);
        return request;
    }

    public final void onSuccess(JsonObject response) throws JsonException
    {
        // Clearing first keeps a reply that lacks lists from exposing the lists of an earlier
        // reply through the getters.
        this.skus = null;
        this.sections = null;
        System.gc();

        String absence = response.optString("absence");
        // For an absent item, price, brand and both lists are not read; the lists remain null from
        // the reset above.
        if (absence.equalsIgnoreCase("true"))
        {
            this.absence = true;
            return;
        }

        this.price = response.optString("price");

        // sku and section details are only sent for type 2
        if (this.type != 2)
        {
            return;
        }

        this.brandId = response.optString("brandId");
        // Only a case-insensitive "true" counts as null, so "TRUE" does too, and any other value
        // means a skuInfo array is expected.
        this.skuIsNull = response.optString("skuIsNull").equalsIgnoreCase("true");
        if (!this.skuIsNull)
        {
            JsonArray skuInfos = response.getArray("skuInfo");
            // An empty array leaves skus null, so getSkuNames then returns null rather than an
            // empty array.
            if (skuInfos != null && skuInfos.length() > 0)
            {
                int size = skuInfos.length();
                this.skus = new NamedItem[size];
                for (int i = 0; i < size; i++)
                {
                    // Slots whose element is not an object stay null.
                    JsonObject skuInfo = skuInfos.optObject(i);
                    if (skuInfo != null)
                    {
                        this.skus[i] = new NamedItem();
                        this.skus[i].name = skuInfo.optString("name");
                        this.skus[i].id = skuInfo.optString("skuId");
                    }
                }
            }
        }
        this.sectionInfoIsNull = response.optString("sectionInfoIsNull").equalsIgnoreCase(
                "true");
        if (!this.sectionInfoIsNull)
        {
            JsonArray sectionInfos = response.getArray("sectionInfo");
            if (sectionInfos != null && sectionInfos.length() > 0)
            {
                int size = sectionInfos.length();
                this.sections = new NamedItem[size];
                for (int j = 0; j < size; j++)
                {
                    JsonObject sectionInfo = sectionInfos.optObject(j);
                    if (sectionInfo != null)
                    {
                        this.sections[j] = new NamedItem();
                        this.sections[j].name = sectionInfo.optString("name");
                        this.sections[j].id = sectionInfo.optString("id");
                    }
                }
            }
        }
    }

    public final void onFailure(JsonObject response)
    {
    }

    public String getPrice()
    {
        return this.price;
    }

    public boolean isAbsent()
    {
        return this.absence;
    }

    /**
     * Never returns null: before parsing, or for a type other than 2, it gives an empty string.
     */
    public String getBrandId()
    {
        return this.brandId == null ? "" : this.brandId;
    }

    public boolean isSkuNull()
    {
        return this.skuIsNull;
    }

    /**
     * Gives null for a flagged list, a missing list or an index outside 0..length-1; with three
     * SKUs, i = 3 returns null.
     */
    public String getSkuId(int i)
    {
        if (!this.skuIsNull && this.skus != null && i >= 0
                && i < this.skus.length)
        {
            return this.skus[i].id;
        }

        return null;
    }

    /**
     * Names come back in the same order as skus, so an index picked from this array can be passed
     * straight to getSkuId.
     */
    public String[] getSkuNames()
    {
        if (!this.skuIsNull && this.skus != null)
        {
            String[] names = new String[this.skus.length];
            for (int i = 0; i < this.skus.length; i++)
            {
                names[i] = this.skus[i].name;
            }
            return names;
        }
        return null;
    }

    public boolean isSectionInfoNull()
    {
        return this.sectionInfoIsNull;
    }

    /**
     * Uses the same bounds rule as getSkuId, applied to the section list.
     */
    public String getSectionId(int i)
    {
        if (!this.sectionInfoIsNull && this.sections != null && i >= 0
                && i < this.sections.length)
        {
            return this.sections[i].id;
        }

        return null;
    }

    public String[] getSectionNames()
    {
        if (!this.sectionInfoIsNull && this.sections != null)
        {
            String[] names = new String[this.sections.length];
            for (int i = 0; i < this.sections.length; i++)
            {
                names[i] = this.sections[i].name;
            }
            return names;
        }
        return null;
    }
}
