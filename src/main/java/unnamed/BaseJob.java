/*
 * Base for request jobs that share static client state. Each job supplies a JSON request through
 * buildRequest. buildBody adds a session id, encrypts the request when enabled, and form-encodes
 * it as the HTTP body. handleResponse decodes the reply and passes it to onSuccess or onFailure.
 * The static fields serve every job and must be filled before any job is constructed.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class BaseJob extends HttpTask {
	private static String logTag = "AliJsonJob";
	public static ClientInfo deviceInfo;
	public static ClientIdentity appConfig;
	public static String keyToken;
	public static String sessionId;
	public static String sequence;
	public static boolean encryptionEnabled;
	public static SessionCipher cryptor;
	/**
	 * Returns null when encryption is off. Otherwise sequence must hold a decimal integer, which
	 * is advanced and stored back: sequence "4" with sessionId "abc" gives "5:abc" and leaves
	 * sequence at "5", so each body built uses a new number.
	 */
	public String buildSessionId() {
		if (!encryptionEnabled)
			return null;
		int no = Integer.parseInt(sequence) + 1;
		sequence = String.valueOf(no);
		return no + ":" + sessionId;
	}
    public int resultStatus;
	private String memo = "数据错误。";

    public BaseJob() {
        super(null, false);
		// appConfig is read before the deviceInfo check, so it too must be set before any job is
		// created.
		setUrl(appConfig.getGatewayUrl());
		if (deviceInfo == null)
			throw new IllegalStateException(
            "You should call HttpWorker.init() first");
    }
	public final byte[] buildBody() throws UnsupportedEncodingException, EncodingException, JsonException {
		JsonObject json = buildRequest();
		// With no session yet an empty string is sent; otherwise the numbered id comes from
		// buildSessionId and replaces any sessionId the subclass put.
		if (sessionId != null)
			json
					.put(
							"sessionId",buildSessionId());
		else {
			json.put("sessionId", "");
		}

		StringBuffer list = new StringBuffer();
		list.append("requestData").append("=");
		String extra = "";
		if (json != null) {
			// the request may carry passwords and session data, so its content is not logged
			AppLog.logInfo(logTag, "send data parameters built");
			// The body has the form requestData=<encoded JSON>&extraData=<encoded value>. Plain
			// requests send the literal text null as extraData; encrypted ones send keyToken.
			if (!encryptionEnabled) {
				list.append(UrlCodec.encode(json.toString()));

				extra = "null";
			} else {
                String text = cryptor.encrypt(json.toString());
                list.append(UrlCodec.encode(text));

                extra = keyToken;
            }
		}

        list.append("&");
        list.append("extraData");
        list.append("=");
        list.append(UrlCodec.encode (extra));
		AppLog.logInfo(logTag, "send data length:"+list.length());
        return (list.toString ()).getBytes("utf-8");
	}

	public abstract void onSuccess(JsonObject json) throws JsonException;
	public abstract void onFailure(JsonObject json) throws JsonException;

	public abstract JsonObject buildRequest() throws JsonException;

	public String toString() {
		return getJobName();
	}
	public abstract String getJobName();

	public final int getResultStatus() {
		return resultStatus;
	}

	public final String getMemo() {
		return memo;
	}
	public final void handleResponse(HttpResponse response) throws IOException, EncodingException, JsonException {
		// 404 and 500 are matched as status strings; any other status goes on to parsing.
		if (response == null) {
			AppLog.logError(logTag, "response is null");
			throw new IOException("网络异常，无法获取数据。");
		}else if(response.getStatus().equals("404")){
			AppLog.logError(logTag, "response is null");
			throw new IOException("服务器无法访问。");
		}else if(response.getStatus().equals("500")){
			AppLog.logError(logTag, "response is null");
			throw new IOException("服务器内部错误。");
		}

		AppLog.logInfo(logTag, "handleResponse");
		
		long time = System.currentTimeMillis();
		
		byte[] responseData = response.getData();

		AppLog.logInfo(logTag, "handle response uses:"+(System.currentTimeMillis()- time));
		
		if (responseData == null)
			throw new IOException("receive data is null");
		try {
            String result = new String(responseData,"utf-8");
			
			// the answer may carry session and account data, so only its length is logged
			System.out.println("receive length:"+ result.length());
            // A reply not starting with a brace is taken as cipher text. After decryption, any
            // text before the first brace is dropped, so "ok{"a":1}" becomes "{"a":1}", and a
            // reply with no brace at all raises IOException.
            if (!(result.startsWith("{"))) {
                result = cryptor.decrypt(result);
            }
            if (!(result.startsWith("{"))) {
                // skip any leading text before the JSON body
                int ndx = result.indexOf("{");
                if(ndx ==-1){
                    throw new IOException("数据错误："+result);
                }else{
                    result = result.substring(ndx);

                }
            }
			JsonObject jsObj = new JsonObject(result);
			AppLog.logInfo(logTag, "receive data length:" + result.length());
			// 100 means success and any other value goes to onFailure; notifyFinished runs only if
			// that callback returns without throwing.
			resultStatus = jsObj.getInt("resultStatus");
			if (jsObj.has("memo"))
				memo = jsObj.optString("memo");
			if (resultStatus == 100)
			{
				this.onSuccess(jsObj);
			}
			else {
				this.onFailure(jsObj);
			}
			
			this.notifyFinished(this);
		} catch (UnsupportedEncodingException e) {
			AppLog.logError(logTag, e.getMessage());
			throw new IOException("返回信息编码错误");
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
			System.out.println("+++++++++++++++++++++++++++++++++++responseData:"+responseData.length);
			throw new IOException("内存不足，无法处理返回数据。");
		}
	}

	/**
	 * Strips a trailing "元" from a money string.
	 * 
	 * @param amount
	 *            The input money string, such as "12.50元".
	 * @return The string without the suffix, such as "12.50".
	 */
	public static String stripCurrencySuffix(String amount) {
		// Only one trailing suffix is removed, so "5元元" gives "5元"; a null amount throws.
		if (amount.endsWith("元"))
			amount = amount.substring(0, amount.length() - 1);

		return amount;
	}

}
