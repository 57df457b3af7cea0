/*
 * Loads the input form for a charge type, with an optional city. onSuccess clears the previous
 * result, then reads the top-level city list, company name and agreement URL. It next parses the
 * nested "content" JSON into a ChargeInputInfo, which holds the city name and, per company, its
 * input fields, extra fields and an optional category with choice items. While parsing, it records
 * the positions of the named city and company as selected indexes. getChargeTypeName is a separate
 * static lookup from a type code to a display label.
 */
package unnamed;

@SuppressWarnings("synthetic-access")
public final class PucPayInfoInputJob extends BaseJob
{

    private final String city;

    private ChargeInputInfo inputInfo;

    private String[] cities;

    /**
     * Stays 0 when no city name matches. onSuccess never resets it, so a later reply without a
     * match keeps the earlier index; selectedCompanyIndex behaves the same way.
     */
    private int selectedCityIndex = 0;

    private int selectedCompanyIndex = 0;
    
    private String agreementUrl;
    
    private String company;

    public final String chargeType;

    public PucPayInfoInputJob(String chargeType, String city)
    {
        super();
        this.chargeType = chargeType;
        this.city = city;
    }

    public final JsonObject buildRequest() throws JsonException
    {
        JsonObject request = new JsonObject();
        request.put("operationType", "getPucInputInfo");
        request.put("clientID", deviceInfo.getClientId());
        request.put("chargeType", this.chargeType);
        if (this.city != null && !this.city.equals(""))
        {
            request.put("city", this.city);
        }
        return request;
    }

    public final void onFailure(JsonObject response)
    {
    }

    public final void onSuccess(JsonObject response) throws JsonException
    {
       // Clearing both first means a reply without "cities" leaves getCities returning null
       // instead of an older list.
       this.inputInfo = null;
       this.cities = null;
       System.gc();

       JsonArray jaCities = response.optArray("cities");
       if(jaCities!=null)
       {
           // Kept in reply order, so the positions match selectedCityIndex.
           this.cities = new String[jaCities.length()];
           for(int i=0;i<jaCities.length();i++)
           {
               String city = jaCities.getString(i);
                this.cities[i] = city;
           }
       }
       // Compared below with each company name to choose selectedCompanyIndex.
       this.company=response.optString("company");
       String inputType = response.optString("chargeInputType");
       
       this.agreementUrl = response.optString("agreementUrl");
       
       String historyValue = response.optString("historyValue");
       if(!historyValue.equals(""))
       {
           new JsonObject(historyValue).optString("billKey");
       }
       {
           // Created on every successful reply, so getInputInfo is non-null afterwards even when
           // content is empty and nothing is filled in.
           this.inputInfo = new ChargeInputInfo();
       
             System.out.println( "++++++++++++++++++infoinputjob parseJsonData" ); 
             String content = response.optString("content");
             System.out.println( "++++++++++++++++++++++++++++++++get city list" ); 
             if (content != null && !content.equals(""))
             {
                 JsonObject jo = new JsonObject(content);
                 this.inputInfo.name = jo.optString("city");
                 if(this.cities!=null)
                 {
                     for(int i=0;i<this.cities.length;i++)
                     {
                         // There is no break, so with duplicate names the last match wins: cities
                         // ["A","B","A"] and name "A" give index 2.
                         if(this.inputInfo.name.equals(this.cities[i]))
                         {
                             this.selectedCityIndex = i;
                         }
                     }
                 }
                 
                 jo.optString("tip");
                 JsonArray companies = jo.getArray("companies");
                 System.out.println( "++++++++++++++++++++++++++++++++company" ); 
                 if(companies==null)
                 {
                     this.inputInfo.games=null;
                 }
                 else
                 {
                     // the companies are only stored once all of them are parsed
                     ChargeCompany[] games=new ChargeCompany[companies.length()];
                     for(int i=0;i<companies.length();i++)
                     {
                         games[i]=new ChargeCompany();
                         JsonObject gameConfig = companies.optObject(i);
                         games[i].name=gameConfig.optString("name");
                         // The same last-match rule applies here, and company must be non-null for
                         // this comparison.
                         if(this.company.equals(games[i].name))
                         {
                             this.selectedCompanyIndex=i;
                         }
                         gameConfig.optString("tip");
                         JsonArray jaInputInfos = gameConfig.optArray("inputInfos");
                         if(jaInputInfos!=null)
                         {
                             // Sized to the JSON array so that parseInputInfos can fill every slot
                             // by the same index.
                             games[i].options=new ChargeInputField[jaInputInfos.length()];
                             parseInputInfos(jaInputInfos,games[i].options);
                         }
                         JsonArray jaInputInfos1 = gameConfig.optArray("inputInfos1");
                         if(jaInputInfos1!=null)
                         {
                             games[i].extras=new ChargeInputField[jaInputInfos1.length()];
                             parseInputInfos(jaInputInfos1,games[i].extras);
                         }
                         JsonObject jcInputType = gameConfig.optObject("chargeInputType");
                         if(jcInputType!=null)
                         {
                             games[i].category = new ChargeInputType();
                             games[i].category.name=jcInputType.optString("name");
                             // The category code is taken from the "defaultselected" key.
                             games[i].category.code=jcInputType.optString("defaultselected");
                             JsonArray options = jcInputType.getArray("options");
                             games[i].category.items=new ChargeTypeOption[options.length()];
                             for(int k=0;k<options.length();k++)
                             {
                                 JsonObject jaOption = options.optObject(k);
                                 // Entries that are not objects leave null slots in items.
                                 if (jaOption != null)
                                 {
                                     games[i].category.items[k]=new ChargeTypeOption();
                                     // Each item's code is read from the "name" key and its name
                                     // from the "value" key.
                                     games[i].category.items[k].code = jaOption.optString("name");
                                     games[i].category.items[k].name = jaOption.optString("value");
                                 }
                             }
                         }
                     }
                     this.inputInfo.games=games;
                 }
                 
             }
             System.out.println( "++++++++++++++++++++++++++++++++city" ); 
    }
    }

    /**
     * Writes one ChargeInputField per element into target at the same index, so target must be at
     * least as long as the array; both callers size it to exactly that length.
     */
    private static void parseInputInfos(JsonArray jaInputInfos,ChargeInputField[] target)
    {
        for(int i=0;i<jaInputInfos.length();i++)
        {
            JsonObject io = jaInputInfos.optObject(i);
            target[i]=new ChargeInputField();
            target[i].name=io.optString("label");
            io.optString("tip");
            target[i].value=io.optString("field");
            target[i].type=io.optString("fieldType");
            io.optString("enable");
        }
    }

    public final ChargeInputInfo getInputInfo()
    {
        return this.inputInfo;
    }

    public final String[] getCities()
    {
        return this.cities;
    }

    public final String getAgreementUrl()
    {
        return this.agreementUrl;
    }
    
    public final int getSelectedCityIndex()
    {
        return selectedCityIndex;
    }

    public final int getSelectedCompanyIndex()
    {
        return selectedCompanyIndex;
    }

    public final String getJobName()
    {
        return "PucPayInfoInputJob";
    }
    

    /**
     * Matches exactly and case-sensitively on five codes; any other value throws
     * IllegalStateException, and a null type throws NullPointerException at the first equals.
     */
    public static String getChargeTypeName(String type)
    {
        if (type.equals("water"))
        {
            return "缴水费";
        }
        else if (type.equals("electric"))
        {
            return "缴电费";
        }
        else if (type.equals("gas"))
        {
            return "缴煤气费";
        }
        else if (type.equals("commun"))
        {
            return "缴固话/宽带费";
        }
        else if (type.equals("mobile"))
        {
            return "缴话费";
        }
        else
        {
            throw new IllegalStateException("charge type error.");
        }
    }
}
