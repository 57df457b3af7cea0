/*
 * Builds a "campaign" request from the client id, the product id and the campaign flag, and copies
 * any display fields found in the server's response into the job. The same parser runs on success
 * and on failure, so the fields fill whenever the server includes them. The string fields start
 * empty and the four object fields start null, and each keeps its value until a response carries
 * that key. Callers read the results through the getters once a response has been handled.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class CampaignJob extends BaseJob
{
    private String jobName = "CampaignJob";
    
    /**
     * Sent as the text "true" or "false" rather than as a JSON boolean.
     */
    private boolean isCampaign;

    /**
     * Stays null until a parsed response contains campaignTip; awardImage, campaignInfo and
     * ruleLink follow the same rule.
     */
    private JsonObject campaignTip = null;
    
    private JsonObject awardImage = null;
    
    private JsonObject campaignInfo = null;

    private JsonObject ruleLink = null;

    private String formTitle = "";
    
    private String playingText = "";

    private String enterButton = "";

    public CampaignJob(boolean isCampaign)
    {
        this.isCampaign = isCampaign;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "campaign");
        request.put("clientID", deviceInfo.getClientId());
        request.put("isCampaign", String.valueOf(this.isCampaign));
        request.put("productID", deviceInfo.getProductId());

        return request;
    }

    public final void onSuccess(JsonObject response) throws JsonException
    {
        parseCampaignFields(response);
    }

    /**
     * Failure responses go through the same parser, so the server can still supply campaign text
     * and images when the call fails.
     */
    public final void onFailure(JsonObject response) throws JsonException
    {
        parseCampaignFields(response);
    }

    /**
     * Each key is copied only if present, so a missing key keeps whatever an earlier response set.
     * Fields are assigned in order, so if a later nested value fails to parse, the earlier fields
     * have already been updated.
     */
    private void parseCampaignFields(JsonObject response) throws JsonException
    {
        if (response.has("playing"))
        {
            this.playingText = response.getString("playing");
        }

        if (response.has("formTitle"))
        {
            this.formTitle = response.getString("formTitle");
        }

        if (response.has("enterButton"))
        {
            this.enterButton = response.getString("enterButton");
        }
        
        if (response.has("campaignTip"))
        {
            // The value arrives as a string of JSON text and is parsed into its own object; text
            // that is not valid JSON throws JsonException.
            String tip = response.getString("campaignTip");
            this.campaignTip = new JsonObject(tip);
        }
        
        if (response.has("awardImage"))
        {
            String image = response.getString("awardImage");
            this.awardImage = new JsonObject(image);
        }
        
        if (response.has("campaignInfo"))
        {
            String info = response.getString("campaignInfo");
            this.campaignInfo = new JsonObject(info);
        }
        if (response.has("ruleLink"))
        {
            String link = response.getString("ruleLink");
            this.ruleLink = new JsonObject(link);
        }
    }

    public final String getJobName()
    {
        return this.jobName;
    }

    public final String getPlayingText()
    {
        return playingText;
    }

    public final String getEnterButton()
    {
        return enterButton;
    }

    public final JsonObject getCampaignTip()
    {
        return campaignTip;
    }
	

    public final JsonObject getAwardImage()
    {
        return awardImage;
    }
    public final JsonObject getCampaignInfo()
    {
        return campaignInfo;
    }

    public final JsonObject getRuleLink()
    {
        return ruleLink;
    }

    public final String getFormTitle()
    {
        return formTitle;
    }
    
}
