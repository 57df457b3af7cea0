/*
 * Sends a qUserInfoSupplement request made of the client ID plus the logon ID, user name and
 * payment password given to the constructor, each put in as passed. Both reply handlers are empty,
 * so the job keeps no reply data.
 */
package unnamed;

public final class QueryUserInfoSupplementJob extends BaseJob
{
    private final String logonId;
    private final String userName;
    private final String payPassword;
    
    /**
     * All three values are final and fixed at construction, so another attempt with different
     * input needs a new job.
     */
    public QueryUserInfoSupplementJob(final String logonId, final String userName, final String payPassword) {
        this.logonId = logonId;
        this.userName = userName;
        this.payPassword = payPassword;
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject queryUserInfoSupplementRequest;
        (queryUserInfoSupplementRequest = new JsonObject()).put("operationType", "qUserInfoSupplement");
        queryUserInfoSupplementRequest.put("clientID", BaseJob.deviceInfo.getClientId());
        queryUserInfoSupplementRequest.put("logonId", this.logonId);
        queryUserInfoSupplementRequest.put("userName", this.userName);
        queryUserInfoSupplementRequest.put("payPassword", this.payPassword);
        return queryUserInfoSupplementRequest;
    }
    
    public final String getJobName() {
        return "QueryUserInfoSupplementJob";
    }
    
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final void onSuccess(final JsonObject jsonObject) {
    }
}
