package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.HttpsConnection;

/** An implementation for HttpConnector. */
public final class HttpBridgeImpl implements HttpConnector {
    /**
     * These are static, so every instance shares them. clearCookies resets cookie but not
     * nscCookie.
     */
    private static String cookie = null;
    private static boolean useProxy = false;
    private static String nscCookie = null;

    /**
     * If true, http requests are sent through the WAP gateway proxy (JAD setting Alipay-Wap-Proxy),
     * with the real host passed in the X-Online-Host header; https requests still go to their host.
     * @param wap whether requests go through the proxy
     */
    public final void setUseWapProxy(boolean wap)
    {
    	useProxy = wap;
    }

    /**
     * Open HTTP connection, currently not support reusing of Connection.
     * @param url the HTTP url to open
     * @return HttpConnection object on success
     */
    private HttpConnection openConnection(String url) throws IOException
    {
    	AppLog.logInfo("HttpBridgeJ2meImpl", "openHttpConnection:" + url);
    	HttpConnection conn = null;
        // Only non-https URLs go through the proxy; https is always opened directly.
        if(useProxy && !url.startsWith("https"))
        {
        	String iurlHost = url.substring(url.indexOf(":")+3);
        	int urlHostIndex = iurlHost.indexOf("/");
        	String urlHost = iurlHost.substring(0, urlHostIndex);
        	
        	String iurlPath = url.substring(url.indexOf(":")+3);
        	int urlPathIndex = iurlPath.indexOf("/")+1;
        	String urlPath = iurlPath.substring(urlPathIndex);
        	// The request is sent to the configured proxy with the same path. The real host
        	// travels in X-Online-Host.
        	String absPath = "http://" + com.alipay.midlet.AlipayClientMidlet.setting("Alipay-Wap-Proxy", "127.0.0.1:8089") + "/" + urlPath;
        	// The true flag asks the connection to throw on timeouts.
        	conn = (HttpConnection) Connector.open(absPath, Connector.READ_WRITE,true);
        	conn.setRequestProperty("X-Online-Host", urlHost);
        }
        else
        {
        	if (url.startsWith("https"))
        		{
        		AppLog.logInfo("HttpBridgeJ2meImpl", "https:" + url);
        		conn= (HttpsConnection)Connector.open(url,Connector.READ_WRITE,true);
        		}
	    	else
	    		{
	    			AppLog.logInfo("HttpBridgeJ2meImpl", ""+url);
	    			conn = (HttpConnection) Connector.open(url,Connector.READ_WRITE,true);
	    		}
        }
        return conn;
        
    }

    public final HttpResponse get(String url) {
    	HttpResponse res = null;

    	// An IOException is only logged, and null is returned, so callers must handle null.
    	try {
    		res = getWithRetry(url);
    	} 
    	catch (IOException e) 
    	{
    		AppLog.logInfo("HttpBridgeJ2meImpl",e.getMessage());
    		e.printStackTrace();
    	}
    	return res;
    	
    }

    /**
     * Sends a get request to the server. If the WAP gateway answers with a WML page,
     * it tries again, up to three attempts in total.
     * @param url where a get request is sent to
     * @return HttpResponse, or null when every attempt got a WML page
     */
    private HttpResponse getWithRetry(String url) throws IOException {

    	InputStream iStrm = null;
    	int statusCode = 0;
    	HttpResponse response = null;

		// Wait a second before sending the request.
	    try
    	{
    		// Every get waits one second before its first attempt. An interrupt just prints the
    		// trace and carries on.
    		Thread.sleep(1000);
    	}
    	catch (InterruptedException e1) 
    	{
    		e1.printStackTrace();
    	}    	

		int retry = 0;

		HttpConnection conn = null;

        while (true)
        {
	        try
	        {
	    	    conn = openConnection(url);
	    	    conn.setRequestMethod(HttpConnection.GET); 

	    	    // Check message content type is text/vnd.wap.wml
	    	    String contentType = conn.getType();
				if (contentType == null) 
					contentType = "";
				else  
					contentType = contentType.toLowerCase();

			    // A WML content type means the gateway answered with its own page instead of the
			    // server's.
			    if (contentType.indexOf("text/vnd.wap.wml") != -1 || contentType.indexOf("application/vnd.wap.wmlc") != -1) 
			    {
			    	// The content is the error page of the WAP gateway
			    	if (++retry >= 3)
			    	{
			    		// After the third WML answer this returns response, which is still null.
			    		return response;
			    	}
			    	AppLog.logInfo("HttpBridgeJ2meImpl", "doPost:" + contentType);
			    	continue;
			    }

				iStrm = conn.openInputStream();
				int contentLength = (int)conn.getLength();
				AppLog.logInfo("HttpBridgeJ2meImpl", "HTTP Response Length = " + contentLength);			
				statusCode = conn.getResponseCode();
				response = new HttpResponse(iStrm, contentLength, String.valueOf(statusCode));
				return response;
	        }
			finally 
	        {
				// The finally block runs on continue as well as return, so each attempt's
				// connection is closed before the next opens.
				if (iStrm != null)
					iStrm.close();
				if(conn != null) 
				{
					conn.close();
				}
	        }
        }
    }


	/**
	 *
	 * Sends a post request to the server. If the WAP gateway answers with a WML page,
	 * it tries again, up to three attempts in total.
	 * @param url where a post request is sent to
	 * @param data The data will be the body that is attached to the post request.
	 * @return HttpResponse of the request
	 * @throws IllegalStateException
	 */
	public final HttpResponse post(String url, byte[] data) {
		
		// Nothing is caught here, so IOException reaches callers unchecked through sneakyThrow.
		return postWithRetry(url, data);

	}
	
	/**
	 *
	 * Sends a post request to the server. If the WAP gateway answers with a WML page,
	 * it tries again, up to three attempts in total.
	 * @param url where a post request is sent to
	 * @param data The data will be the body that is attached to the post request.
	 * @return HttpResponse of the request, or null when every attempt got a WML page
	 * @throws IllegalStateException
	 */
	private HttpResponse postWithRetry(String url, byte[] data) {
		// Null data is rejected before any connection is opened.
		if (data == null) 
		{
			throw new IllegalStateException("HttpBridgeImpl, data should not be null");
		}
				
    	HttpConnection conn = null;
        OutputStream dos = null;
        InputStream iStrm = null;
        HttpResponse response = null;

		int retry = 0;

		try
        {
			while (true) 
			{

				try {
					conn = openConnection(url);
					conn.setRequestMethod(HttpConnection.POST);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					conn.setRequestProperty("Content-Length", String.valueOf(data.length));
					// A cookie is sent only when a non-empty one has been saved.
					if(cookie != null && cookie.length() > 0)
					{
				        conn.setRequestProperty("Cookie", cookie);
					}
					conn.setRequestProperty("X-Wap-Proxy-Cookie", "none");

					dos = conn.openOutputStream();

					dos.write(data);
					AppLog.logInfo("HttpBridgeJ2meImpl", "dos.write(data)：");
					iStrm = conn.openInputStream();
					// The type is checked only after the body is written, so every retry sends
					// data again.
					String contentType = conn.getType();
					if (contentType == null) 
						contentType = "";
					else 
						contentType = contentType.toLowerCase();

					// Check message content type is text/vnd.wap.wml or application/vnd.wap.wmlc
					if (contentType.indexOf("text/vnd.wap.wml") != -1 || contentType.indexOf("application/vnd.wap.wmlc") != -1) {
						// The content is the error page of the WAP gateway
						if (++retry >= 3) {
							return response;
						}
						AppLog.logInfo("HttpBridgeJ2meImpl", "content type is :" + contentType);
						continue;
					}
					int contentLength = (int) conn.getLength();
					String statusCode = conn.getResponseCode() + "";
					AppLog.logInfo("HttpBridgeJ2meImpl", "statusCode = "+statusCode);
					// Cookies are saved only from a non-WML response.
					saveCookies(conn);
					response = new HttpResponse(iStrm, contentLength, statusCode);
					return response;
				}
				finally 
		        {
					if (iStrm != null)
						iStrm.close();

					if (dos != null)
						dos.close();

					if (conn != null) 
					{
						conn.close();
					}
		        }

			}
        }
		catch (Throwable e)
        {
			// Checked exceptions such as IOException are rethrown unchanged without being
			// declared.
			throw sneakyThrow(e);
		}
	}

    /**
     * Saves the cookies from the Set-Cookie headers of the response, leaving out domain,
     * path, expires and items without a value. The latest nsc* cookie is remembered
     * and appended again when a later response doesn't set one.
     */
    private static void saveCookies(HttpConnection conn) throws IOException {
		boolean found = false;
		StringBuffer sb = new StringBuffer();
		// Only the first 20 header fields are scanned. A null key ends the scan early.
		for(int i=0; i< 20; i++)
		{
			String key = conn.getHeaderFieldKey(i);
			if(key==null)
			{
				break;
			} else if(key.toLowerCase().equals("set-cookie") || key.equalsIgnoreCase("s40set-cookie")) 
			{
				String cookieValue = conn.getHeaderField(i);
				// Commas become semicolons so that several cookies folded into one header split
				// like attributes. An expires value splits at its comma too, and the leftover
				// piece has no "=" and is dropped.
				cookieValue = cookieValue.replace(',', ';');
				String[] cookies = Util.split(cookieValue, ";");
				for(int j=0; j<cookies.length; j++)
				{
					cookies[j] = cookies[j].trim();
					// The prefix tests ignore case, and they also match any cookie whose name
					// merely starts with these words.
					if(	cookies[j].toLowerCase().startsWith("domain")  
						|| cookies[j].toLowerCase().startsWith("path") 
						|| cookies[j].toLowerCase().startsWith("expires")
						||	cookies[j].indexOf("=")==-1)
						// not saving path, domain, expires, and the cookies with no value assigned.
					{
						continue;
					}
					else if(cookies[j].toLowerCase().startsWith("nsc")) {
						found = true;

						// Remember the latest nsc cookie so it can be sent again.
						nscCookie = cookies[j] + ";";
					}
					sb.append(cookies[j] + ";");
				}
			}
		}
		// If this response set no nsc cookie, the remembered one is appended so it keeps being
		// sent.
		if (!found && nscCookie != null) {
			sb.append(nscCookie);
		}
		// The whole string is replaced each time. A response without Set-Cookie leaves only the
		// remembered nsc cookie, or an empty string.
		cookie = sb.toString();
		AppLog.logInfo("HttpBridgeJ2meImpl", "set CookieContent");
    }

    public final void clearCookies() {
    	cookie = null;
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without declaring it. The return type
     * lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
