/*
 * Sends a user's suggestion to the server as an "addProposal" request, together with product and
 * client identifiers and the proposal type. The real name from SessionStore and the mobile number
 * are added only when they are non-null. Neither success nor failure changes any state.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class UserFeedbackJob extends BaseJob
{
    private String suggestion;
    private String proposalType;
    private String mobileNo;

    public UserFeedbackJob(String suggestion, String proposalType, String mobileNo)
    {
        this.suggestion = suggestion;
        this.proposalType = proposalType;
        this.mobileNo = mobileNo;
    }

    public final String getJobName()
    {
        return "UserFeedbackJob";
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "addProposal");
        request.put("productID", deviceInfo.getProductId());
        request.put("productVersion", deviceInfo.getProductVersion());
        request.put("clientID", deviceInfo.getClientId());
        request.put("suggestion", this.suggestion);
        // The "name" key is added only when SessionStore holds a real name.
        if (SessionStore.getInstance().getRealName() != null)
        {
            request.put("name", SessionStore.getInstance().getRealName());
        }
        // Only null leaves the mobile number out; an empty string is still sent.
        if (this.mobileNo != null)
        {
            request.put("mobileNo", this.mobileNo);
        }
        request.put("proposalType", this.proposalType);
        return request;
    }

    public final void onFailure(JsonObject response)
    {
    }

    /**
     * The reply is not parsed, so callers can read nothing back from this job.
     */
    public final void onSuccess(JsonObject response)
    {
    }
}
