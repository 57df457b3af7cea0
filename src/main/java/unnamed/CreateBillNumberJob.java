/*
 * Builds a createBillNo request for the given bill id and the client id, adding the pay password
 * and katongId only when they are supplied. Neither response handler changes the job's fields.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class CreateBillNumberJob extends BaseJob
{

    private final String billId;

    private String payPassword;

    private String katongId;

    public CreateBillNumberJob(final String billId, final String payPassword, final String katongId)
    {
        this.billId = billId;
        this.payPassword = payPassword;
        this.katongId = katongId;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "createBillNo");
        request.put("clientID", deviceInfo.getClientId());
        request.put("billId", this.billId);
        // Only null leaves a key out; an empty string is still sent. The virtual-deposit job, by
        // contrast, also drops empty ids.
        if (this.payPassword != null)
        {
            request.put("payPassword", this.payPassword);
        }
        if (this.katongId != null)
        {
            request.put("katongId", this.katongId);
        }
        return request;
    }

    public final void onFailure(JsonObject response)
    {
    }

    public final void onSuccess(JsonObject response) throws JsonException
    {
        if (response.has("billNo"))
        {
            String billNo = response.getString("billNo");
        }
    }

    public final String getJobName()
    {
        return "CreateBillNumberJob";
    }

}
