/*
 * Fetches the bills that can be paid for a charge type, an optional city and the user's input
 * text. onSuccess keeps the reply's bill id and parses the nested "content" JSON into BillItem
 * rows, splitting each row's info text into a head and a tail. hasBillList records whether content
 * was present. getBillOptions turns the rows into [tail, head] string pairs, so it must run only
 * after a reply that contained a list.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class PucPayChargeBillsJob extends BaseJob
{

    private static String jobName = "PucPayChargeBillsInfoJob";

    private BillItem[] bills;
    
    private String billId;
    
    private String chargeType;
    
    private final String city;
    
    private final String inputInfo;

    private boolean hasBillList;

    public PucPayChargeBillsJob(String chargeType, String city,
            String inputInfo)
    {
        super();
        this.chargeType = chargeType;
        this.city = city;
        this.inputInfo = inputInfo;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "getChargeBills");
        request.put("clientID", deviceInfo.getClientId());
        request.put("chargeType", this.chargeType);
        // The city key is left out entirely when the city is null or empty.
        if(this.city!=null&&!this.city.equals(""))
        {
            request.put("city", this.city);
        }
        request.put("inputInfo", this.inputInfo);
        return request;
    }

    public final void onFailure(JsonObject response)
    {
    }

    public final void onSuccess(JsonObject response) throws JsonException
    {
        // Stored before content is parsed, so it is kept even if parsing below throws.
        this.billId = response.optString("billId");
        
        String content = response.optString("content");
        if (content != null&&!content.equals(""))
        {
            JsonObject jcontent = new JsonObject(content);
            // Integer.parseInt throws NumberFormatException when "selected" is not an integer,
            // which ends onSuccess before bills or hasBillList are set.
            int sl = Integer.parseInt(jcontent.optString("selected"));
            String canSelected = jcontent.optString("canSelected"); 
            canSelected.equals("0");
            JsonArray lists = jcontent.optArray("lists");
            if (lists != null)
            {
                int size = lists.length();

                this.bills = new BillItem[size];
                for (int i = 0; i < lists.length(); i++)
                {
                    JsonObject bill = lists.getObject(i);
                    this.bills[i] = new BillItem();
                    this.bills[i].billId = bill.optString("billId");
                    
                    {
                        // the info text is split at its first space; without one it is all tail (the row's title)
                        String info = bill.optString("info");
                        int pos = info.indexOf(" ");
                        // With a space, for example "A1 water fee", pos is 2, giving head "A1" and
                        // tail "water fee".
                        if (pos < 0)
                            pos = 0;
                        this.bills[i].infoHead = info.substring(0, pos);
                        this.bills[i].infoTail = info.substring(pos).trim();
                    }
                }
            }
            // Set to true even when "lists" is missing; bills then keeps whatever value it had
            // before.
            this.hasBillList = true;
        }
        else
        {
            this.hasBillList = false;
        }
    }

    public String getBillId()
    {
        return this.billId;
    }

    public final BillItem[] getBills()
    {
        return bills;
    }

    public final Object[] getBillOptions()
    {
        // Needs bills to be non-null. Each option is a two-element String array with the tail
        // first and the head second.
        Object[] options = new Object[this.bills.length];
        for (int i = 0; i < this.bills.length; i++)
        {
            options[i] = new String[] { this.bills[i].infoTail, this.bills[i].infoHead };
        }

        return options;
    }

    public final String getJobName()
    {
        return PucPayChargeBillsJob.jobName;
    }

    public final boolean hasBillList()
    {
        return this.hasBillList;
    }
}
