/*
 * Builds the "addContact" request: the device's client id, an optional group name, and a nested
 * contactInfo object that holds the account and display name. Both response handlers are empty, so
 * a reply changes nothing in this job. Only name is readable from outside.
 */
package unnamed;

public final class AddContactJob extends BaseJob
{
    private final String groupName;
    private final String account;
    public final String name;
    
    public AddContactJob(final String groupName, final String account, final String name) {
        this.groupName = groupName;
        this.account = account;
        this.name = name;
    }
    
    public final JsonObject buildRequest() throws JsonException {
        final JsonObject jsonObject;
        (jsonObject = new JsonObject()).put("operationType", "addContact");
        jsonObject.put("clientID", BaseJob.deviceInfo.getClientId());
        // A null or empty group name leaves the groupName key out entirely instead of sending an
        // empty string.
        if (this.groupName != null && this.groupName.length() != 0) {
            jsonObject.put("groupName", this.groupName);
        }
        final JsonObject jsonObject2;
        (jsonObject2 = new JsonObject()).put("account", this.account);
        jsonObject2.put("name", this.name);
        jsonObject.put("contactInfo", jsonObject2);
        return jsonObject;
    }
    
    public final void onSuccess(final JsonObject jsonObject) {
    }
    
    public final void onFailure(final JsonObject jsonObject) {
    }
    
    public final String getJobName() {
        return "AddContactJob";
    }
    
    public final String getLoadingText() {
        return "\u6dfb\u52a0\u8054\u7cfb\u4eba\u4e2d...";
    }
}
