/*
 * Job that submits a P2P payment: buildRequest assembles a JSON object with the operation type,
 * client ID, pay password, coupon fields, katong ID and SMS mobile number. After a successful
 * reply, onSuccess records whether the reply's isContact flag is 1, and getContact returns that
 * result.
 */
package unnamed;

/**
 * 功能：提交P2P转账信息任务
 * 
 */
public final class P2pPayJob extends BaseJob
{
	private final String payPassword;
    
    private boolean isContact;
    
    private String useCoupon;
    private String couponAmount;
    private String katongId;
    private String smsMobileNo;
    
    private P2pPayJob(String passwd, String useCoupon, String couponAmount, String katongId, String smsMobileNo)
    {
    	this.payPassword = passwd;
        this.useCoupon = useCoupon;
        this.couponAmount = couponAmount;
    	this.katongId = katongId;
        this.smsMobileNo = smsMobileNo;
    }
    
    /**
     * @param passwd 用户密码
     * @param mobileNo 联系人手机号码
     */
    public P2pPayJob(String passwd, String mobileNo, String katongId)
    {
    	// Leaves both coupon fields null, so buildRequest sends couponAmount as an empty string.
    	this(passwd, null, null, katongId, mobileNo);
    }

	/**
	 * 构造请求
	 * 
	 * @return 请求对象
	 * @throws JsonException
	 *             构造请求对象时产生的异常
	 */
	public JsonObject buildRequest() throws JsonException
	{
		JsonObject req = new JsonObject();

		req.put("operationType", "p2pPay");
		req.put("clientID", deviceInfo.getClientId());
		req.put("payPassword", payPassword);
		req.put("useCoupon", useCoupon);
		// Null optional fields are sent as empty strings, so the couponAmount and katongId keys
		// are always present.
		if (couponAmount != null)
		{
			req.put("couponAmount", couponAmount);
		}
		else
		{
			req.put("couponAmount", "");
		}
		if(katongId != null)
    	{
    		req.put("katongId", katongId);
    	}
    	else
    	{
    		req.put("katongId", "");
    	}
        
        // A null mobile number and an empty one both produce an empty string.
        if(smsMobileNo == null || smsMobileNo.length() == 0)
            req.put("smsMobileNo", "");
        else
            req.put("smsMobileNo", smsMobileNo);

		return req;
	}
    
	public final String getJobName()
	{
		return "P2pPayJob";
	}
	
	public final void onFailure(JsonObject result)
	{
		
	}

	/**
	 * 成功反馈
	 * 
	 * @param result
	 * @throws JsonException
	 *             解析反馈结果数据时产生的异常
	 */
	public final void onSuccess(JsonObject result) throws JsonException
	{
		// Without the key, isContact keeps its previous value, which is false on a fresh job; any
		// value other than 1 sets it false.
		if(result.has("isContact"))
            isContact = result.getInt("isContact") == 1;
	}
    
    public final boolean getContact()
    {
        return isContact;
    }

    public final String getLoadingText()
    {
    	return "交易处理中..."; 
    }
}
