// Stand-in for the Alipay gateway: a loopback HTTP server answering the wallet client's operations from a seeded state.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

public class GatewayServer implements HttpHandler {
	public final JSONObject data;
	public long timeoutMs;
	private HttpServer server;
	private java.util.concurrent.ExecutorService pool;
	private final KeyPair rsaKeyPair;
	private final String rsaPK;
	private final Map<String, Sess> sessions = new HashMap<String, Sess>();
	private final Map<String, String> aesKeys = new HashMap<String, String>();
	private final Map<String, String> captchas = new HashMap<String, String>();
	private final Map<String, String> activeSessionIds = new HashMap<String, String>();
	private final Map<String, Integer> loginFailures = new HashMap<String, Integer>();
	private final Set<String> issuedRsaTimestamps = new HashSet<String>();
	private final Random rnd = new Random();
	private long lastRsaTimestamp;
	private int counter = 100;

	static final class Sess {
		String id, captcha, regCode, lastTrade;
		JSONObject user, expiredUser, unboundTaobao, pendingP2p;
		long last = System.currentTimeMillis(), expiredAt;
		boolean securityAnswered;
	}

	static final class Fail extends RuntimeException {
		final int status;

		Fail(int status, String memo) {
			super(memo);
			this.status = status;
		}
	}

	public GatewayServer(String seedFile) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), "UTF-8"));
		timeoutMs = data.optLong("sessionTimeoutSeconds", 900) * 1000;
		for (JSONObject u : ensureList(data, "accounts"))
			for (String k : new String[] { "trades", "trans", "messages", "lotteryOrders" })
				for (JSONObject o : ensureList(u, k))
					if (o.has("hoursAgo"))
						o.put("time", formatTime(System.currentTimeMillis() - (long) (o.getDouble("hoursAgo") * 3600000)));
		data.getJSONObject("lottery").put("closeAt", System.currentTimeMillis() + data.getJSONObject("lottery").getLong("closesInMinutes") * 60000);
		data.getJSONObject("campaign").put("endAt", System.currentTimeMillis() + data.getJSONObject("campaign").getLong("endsInMinutes") * 60000);
		JSONArray bills = data.getJSONArray("bills");
		for (int i = 0; i < bills.length(); i++)
			bills.getJSONObject(i).put("billId", "B" + (1001 + i));
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		rsaKeyPair = g.generateKeyPair();
		rsaPK = Base64.getEncoder().encodeToString(rsaKeyPair.getPublic().getEncoded());
	}

	public static GatewayServer start(int port) throws Exception {
		return start(port, System.getProperty("gateway.seed", "stubs/gateway/seed.json"));
	}

	public static GatewayServer start(int port, String seedFile) throws Exception {
		System.setProperty("java.awt.headless", "true");
		GatewayServer gw = new GatewayServer(seedFile);
		gw.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		gw.server.createContext("/", gw);
		gw.server.setExecutor(gw.pool = Executors.newCachedThreadPool());
		gw.server.start();
		System.out.println("gateway listening on 127.0.0.1:" + port);
		return gw;
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/gateway/seed.json");
	}

	public void handle(HttpExchange ex) {
		try {
			byte[] out;
			String type = "application/json;charset=UTF-8";
			synchronized (this) {
				if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
					out = answerGet(ex);
					type = "image/png";
				} else
					out = answerPost(ex).getBytes("UTF-8");
			}
			ex.getResponseHeaders().add("Content-Type", type);
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	// ---- transport ----

	private byte[] answerGet(HttpExchange ex) throws Exception {
		String q = ex.getRequestURI().getRawQuery(), id = null;
		if (q != null)
			for (String p : q.split("&"))
				if (p.startsWith("checkCodeId="))
					id = URLDecoder.decode(p.substring(12), "UTF-8");
		String text;
		if (id != null) {
			text = randomCode();
			captchas.put(id, text);
		} else {
			String path = ex.getRequestURI().getPath();
			text = path.substring(path.lastIndexOf('/') + 1);
		}
		System.out.println("GET " + ex.getRequestURI() + " -> image");
		return png(text);
	}

	private byte[] png(String text) throws Exception {
		int w = Math.max(60, text.length() * 14 + 8);
		BufferedImage img = new BufferedImage(w, 24, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xEEF4FF));
		g.fillRect(0, 0, w, 24);
		g.setColor(new Color(0xB0C0E0));
		for (int i = 0; i < 4; i++)
			g.drawLine(rnd.nextInt(w), rnd.nextInt(24), rnd.nextInt(w), rnd.nextInt(24));
		g.setColor(new Color(0x203070));
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 18));
		g.drawString(text, 6, 18);
		g.dispose();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bo);
		return bo.toByteArray();
	}

	private String randomCode() {
		return String.valueOf(1000 + rnd.nextInt(9000));
	}

	private String answerPost(HttpExchange ex) throws Exception {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			bo.write(buf, 0, n);
		Map<String, String> form = new HashMap<String, String>();
		for (String p : new String(bo.toByteArray(), "UTF-8").split("&")) {
			int i = p.indexOf('=');
			if (i > 0)
				form.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
		}
		String rd = form.get("requestData"), xd = form.get("extraData");
		JSONObject r = new JSONObject();
		String op = "?";
		Sess s = null;
		int st;
		try {
			if (rd == null)
				throw new Fail(101, "缺少请求数据。");
			rd = rd.trim();
			if (!rd.startsWith("{")) {
				String key = aesKeys.get(xd);
				if (key == null)
					throw new Fail(401, "安全会话已失效，请重新登录。");
				Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
				byte[] raw = Base64.getMimeDecoder().decode(rd);
				c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES"), new IvParameterSpec(raw, 0, 16));
				rd = new String(c.doFinal(raw, 16, raw.length - 16), "UTF-8");
			}
			JSONObject req = new JSONObject(rd);
			op = req.optString("operationType");
			s = "handsShake".equals(op) ? newSession() : session(ex, req);
			st = dispatch(op, req, s, r, ex);
		} catch (Fail f) {
			st = f.status;
			r.put("memo", f.getMessage());
		} catch (Exception e) {
			st = 101;
			r.put("memo", "请求数据有误：" + e.getMessage());
		}
		if (s == null)
			s = session(ex, new JSONObject());
		s.last = System.currentTimeMillis();
		r.put("resultStatus", st);
		if (!r.has("memo"))
			r.put("memo", st == 100 ? "" : "操作失败。");
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + s.id + "; Path=/");
		System.out.println(op + " -> " + st + ("".equals(r.optString("memo")) ? "" : " " + r.optString("memo")));
		return r.toString();
	}

	private Sess newSession() {
		Sess s = new Sess();
		s.id = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
		sessions.put(s.id, s);
		return s;
	}

	private Sess session(HttpExchange ex, JSONObject req) {
		String sid = str(req, "sessionId");
		if (sid.indexOf(':') >= 0 && sessions.containsKey(sid.substring(sid.indexOf(':') + 1)))
			return sessions.get(sid.substring(sid.indexOf(':') + 1));
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		if (cookies != null)
			for (String c : cookies)
				for (String p : c.split(";")) {
					p = p.trim();
					if (p.startsWith("JSESSIONID=") && sessions.containsKey(p.substring(11)))
						return sessions.get(p.substring(11));
				}
		return newSession();
	}

	private JSONObject requireUser(Sess s) {
		if (s.user == null) {
			if (s.expiredUser != null)
				throw new Fail(111, "您的登录已超时，是否重新登录？");
			throw new Fail(401, "您还没有登录或登录已失效，请重新登录。");
		}
		if (!s.id.equals(activeSessionIds.get(s.user.getString("logonId")))) {
			s.user = null;
			throw new Fail(303, "您的账户已在其他地方登录，请重新登录。");
		}
		if (System.currentTimeMillis() - s.last > timeoutMs) {
			s.expiredUser = s.user;
			s.expiredAt = System.currentTimeMillis();
			s.user = null;
			throw new Fail(111, "您的登录已超时，是否重新登录？");
		}
		return s.user;
	}

	// ---- helpers ----

	static List<JSONObject> ensureList(JSONObject o, String key) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		if (!o.has(key))
			o.put(key, new JSONArray());
		JSONArray a = o.getJSONArray(key);
		for (int i = 0; i < a.length(); i++)
			l.add(a.getJSONObject(i));
		return l;
	}

	static List<JSONObject> newest(JSONObject o, String key) {
		List<JSONObject> l = ensureList(o, key);
		Collections.sort(l, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optString("time").compareTo(a.optString("time"));
			}
		});
		return l;
	}

	static String str(JSONObject o, String k) {
		Object v = o.opt(k);
		return v == null || v == JSONObject.NULL ? "" : String.valueOf(v).trim();
	}

	static String formatTime(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
	}

	static String now() {
		return formatTime(System.currentTimeMillis());
	}

	static BigDecimal parseMoney(String s) {
		try {
			return new BigDecimal(s.endsWith("元") ? s.substring(0, s.length() - 1) : s).setScale(2, BigDecimal.ROUND_HALF_UP);
		} catch (RuntimeException e) {
			throw new Fail(101, "金额格式不正确，请重新输入。");
		}
	}

	static String formatMoney(BigDecimal b) {
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	static BigDecimal positiveAmount(String s) {
		if (s.length() == 0)
			throw new Fail(101, "金额不能为空。");
		BigDecimal b = parseMoney(s);
		if (b.signum() <= 0)
			throw new Fail(101, "金额必须是大于0的正数！");
		return b;
	}

	private String newNo() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++counter) + (10 + rnd.nextInt(90));
	}

	private JSONObject findAccount(String id) {
		for (JSONObject u : ensureList(data, "accounts"))
			if (id.length() > 0 && (id.equals(u.getString("logonId")) || id.equals(u.optString("mobile"))))
				return u;
		return null;
	}

	private void putRsaKey(JSONObject r) {
		long t = Math.max(System.currentTimeMillis(), lastRsaTimestamp + 1);
		lastRsaTimestamp = t;
		issuedRsaTimestamps.add(String.valueOf(t));
		r.put("rsaPK", rsaPK);
		r.put("rsaTS", String.valueOf(t));
	}

	private String decryptPassword(String enc) {
		try {
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.DECRYPT_MODE, rsaKeyPair.getPrivate());
			String p = new String(c.doFinal(Base64.getMimeDecoder().decode(enc)), "UTF-8");
			for (String ts : issuedRsaTimestamps)
				if (p.endsWith(ts))
					return p.substring(0, p.length() - ts.length());
		} catch (Exception e) {
		}
		return null;
	}

	private String requirePassword(JSONObject req, String k) {
		String p = decryptPassword(str(req, k));
		if (p == null)
			throw new Fail(101, "密码不能为空或未按要求加密，请重新输入。");
		return p;
	}

	private void checkPayPassword(JSONObject u, JSONObject req) {
		if (!requirePassword(req, "payPassword").equals(u.optString("payPassword")))
			throw new Fail(101, "支付密码不正确，请重新输入。");
	}

	private JSONObject findKatong(JSONObject u, String id) {
		for (JSONObject k : ensureList(u, "katong"))
			if (k.getString("id").equals(id))
				return k;
		throw new Fail(101, "所选卡通卡不存在。");
	}

	private JSONArray katongList(JSONObject u) {
		JSONArray a = new JSONArray();
		for (JSONObject k : ensureList(u, "katong"))
			a.put(new JSONObject().put("Id", k.getString("id")).put("channelState", "1").put("desc", k.getString("bank") + "卡通(尾号" + k.getString("tail") + ")"));
		return a;
	}

	private void addTrans(JSONObject u, BigDecimal money, String type, String inst, String memo) {
		ensureList(u, "trans");
		u.getJSONArray("trans").put(new JSONObject().put("id", newNo()).put("type", type).put("money", formatMoney(money)).put("inst", inst).put("memo", memo).put("time", now()));
	}

	private void addMessage(JSONObject u, String topic, String content) {
		ensureList(u, "messages");
		u.getJSONArray("messages").put(new JSONObject().put("id", ++counter).put("level", "1").put("topic", topic).put("content", content).put("type", "trade").put("time", now()).put("read", false));
	}

	private void debit(JSONObject u, BigDecimal amt, String katongId, String type, String memo) {
		if (katongId.length() > 0) {
			JSONObject k = findKatong(u, katongId);
			if (amt.compareTo(parseMoney(k.getString("limit"))) > 0)
				throw new Fail(101, "超出卡通单笔支付限额" + k.getString("limit") + "元。");
			addTrans(u, amt.negate(), type, k.getString("bank"), memo);
			return;
		}
		BigDecimal b = parseMoney(u.getString("balance"));
		if (b.compareTo(amt) < 0)
			throw new Fail(101, "您的账户可用余额不足，请充值后再付款。");
		u.put("balance", formatMoney(b.subtract(amt)));
		addTrans(u, amt.negate(), type, "支付宝", memo);
	}

	private JSONObject addTrade(JSONObject u, Sess s, String goods, BigDecimal amt, String biz, String seller) {
		JSONObject t = new JSONObject().put("tradeNo", newNo()).put("goodsName", goods).put("amount", formatMoney(amt)).put("status", "WAIT_BUYER_PAY")
				.put("bizType", biz).put("sellerName", seller).put("sellerAccount", "service@alipay.example").put("time", now());
		ensureList(u, "trades");
		u.getJSONArray("trades").put(t);
		s.lastTrade = t.getString("tradeNo");
		return t;
	}

	private JSONObject findTrade(JSONObject u, String no) {
		for (JSONObject t : ensureList(u, "trades"))
			if (t.getString("tradeNo").equals(no))
				return t;
		throw new Fail(101, "交易不存在。");
	}

	static String statusMemo(String st) {
		return "WAIT_BUYER_PAY".equals(st) ? "等待付款" : "WAIT_BUYER_CONFIRM_GOODS".equals(st) ? "等待确认收货" : "交易成功";
	}

	private JSONObject tradeRow(JSONObject t) {
		String st = t.getString("status");
		return new JSONObject().put("tradeNO", t.getString("tradeNo")).put("tradeStatus", st).put("tradeStatusMemo", statusMemo(st))
				.put("tradeTime", t.getString("time")).put("goodsName", t.getString("goodsName")).put("act", "买")
				.put("tradeMoney", t.getString("amount")).put("buyer", 1).put("bizType", t.optString("bizType", "trade"));
	}

	private JSONObject tradeList(JSONObject u, String type, int page, int size, String range) {
		long since = System.currentTimeMillis() - ("1m".equals(range) ? 30L : 90L) * 86400000L;
		List<String> want = new ArrayList<String>();
		for (String k : type.split("\\|"))
			want.add("waitPay".equals(k) ? "WAIT_BUYER_PAY" : "confirmGoods".equals(k) ? "WAIT_BUYER_CONFIRM_GOODS" : "finished".equals(k) ? "TRADE_FINISHED" : "");
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject t : newest(u, "trades"))
			if ((want.contains("") || want.contains(t.getString("status"))) && t.getString("time").compareTo(formatTime(since)) >= 0)
				l.add(t);
		JSONArray a = new JSONArray();
		page = Math.max(page, 1);
		size = size <= 0 ? 10 : size;
		for (int i = (page - 1) * size; i < l.size() && i < page * size; i++)
			a.put(tradeRow(l.get(i)));
		return new JSONObject().put("page", page).put("totalCount", l.size()).put("pageCount", (l.size() + size - 1) / size).put("tradeTableList", a);
	}

	static int cmpVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.min(x.length, y.length); i++) {
			int d;
			try {
				d = Integer.parseInt(x[i].trim()) - Integer.parseInt(y[i].trim());
			} catch (NumberFormatException e) {
				d = x[i].compareTo(y[i]);
			}
			if (d != 0)
				return d;
		}
		return 0;
	}

	private int updateLevel(JSONObject req, JSONObject r) {
		JSONObject v = data.getJSONObject("version");
		String pv = str(req, "productVersion");
		r.put("currentProductVersion", v.getString("current"));
		if (pv.length() == 0 || cmpVersion(pv, v.getString("current")) >= 0)
			return 0;
		r.put("downloadURL", v.getString("downloadURL"));
		return cmpVersion(pv, v.getString("minimum")) < 0 ? 2 : 1;
	}

	private String typedCaptcha(JSONObject req) {
		for (String k : new String[] { "checkCode", "taobaoCheckCode" })
			if (str(req, k).length() > 0)
				return str(req, k);
		return "";
	}

	private void issueCaptcha(JSONObject r, Sess s, boolean taobao, HttpExchange ex) throws Exception {
		if (taobao) {
			String id = "CC" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
			captchas.put(id, randomCode());
			r.put("checkCodeId", id).put("checkCodeUrl", "http://" + host(ex) + ex.getRequestURI().getPath() + "?checkCodeId=" + id);
		} else {
			s.captcha = randomCode();
			r.put("loginCheckCodeImg", Base64.getEncoder().encodeToString(png(s.captcha)));
		}
	}

	private String host(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("X-Online-Host");
		return host != null ? host : ex.getRequestHeaders().getFirst("Host");
	}

	private JSONObject requireIdentity(JSONObject u) {
		if (!u.has("identity"))
			throw new Fail(2010, "购买彩票需要您先填写个人身份信息。");
		return u.getJSONObject("identity");
	}

	private static int choose6(int n) {
		long r = 1;
		for (int i = 0; i < 6; i++)
			r = r * (n - i) / (i + 1);
		return (int) r;
	}

	private static List<Integer> numbersIn(String s) {
		List<Integer> l = new ArrayList<Integer>();
		Matcher mt = Pattern.compile("\\d+").matcher(s);
		while (mt.find())
			l.add(Integer.valueOf(mt.group()));
		return l;
	}

	private static String twoDigitList(List<Integer> l) {
		StringBuilder b = new StringBuilder();
		for (Integer i : l)
			b.append(b.length() > 0 ? "," : "").append(i < 10 ? "0" : "").append(i);
		return b.toString();
	}

	private JSONObject findUnpaidBill(String id) {
		for (JSONObject b : ensureList(data, "bills"))
			if (b.getString("billId").equals(id) && !b.optBoolean("paid"))
				return b;
		throw new Fail(101, "账单不存在或已缴清。");
	}

	private JSONObject findVirtualItem(int type, String id) {
		for (JSONObject i : ensureList(data.getJSONObject("virtual"), String.valueOf(type)))
			if (i.getString("id").equals(id) || i.optString("brandId").equals(id))
				return i;
		throw new Fail(101, "商品不存在。");
	}

	private static JSONArray nameIdList(List<JSONObject> l, String idKey) {
		JSONArray a = new JSONArray();
		for (JSONObject o : l)
			a.put(new JSONObject().put("name", o.getString("name")).put(idKey, o.getString(idKey)));
		return a;
	}

	private String carrier(String mobile) {
		JSONObject cp = data.getJSONObject("mobile").getJSONObject("carrierPrefixes");
		for (String c : cp.keySet())
			for (int i = 0; i < cp.getJSONArray(c).length(); i++)
				if (mobile.startsWith(cp.getJSONArray(c).getString(i)))
					return c;
		return "中国移动";
	}

	private JSONObject findMobileFace(int amount) {
		for (JSONObject fo : ensureList(data.getJSONObject("mobile"), "faces"))
			if (fo.getInt("amount") == amount)
				return fo;
		throw new Fail(101, "不支持的充值面额。");
	}

	private void pay(JSONObject u, Sess s, JSONObject t, JSONObject req) {
		if (!"WAIT_BUYER_PAY".equals(t.getString("status")))
			throw new Fail(101, "该交易当前不需要付款。");
		checkPayPassword(u, req);
		BigDecimal amt = parseMoney(t.getString("amount")), cp = BigDecimal.ZERO;
		if ("Y".equals(str(req, "useCoupon"))) {
			cp = parseMoney(u.getString("coupon")).min(amt);
			if (str(req, "couponAmount").length() > 0)
				cp = cp.min(parseMoney(str(req, "couponAmount")));
		}
		if (cp.compareTo(amt) < 0)
			debit(u, amt.subtract(cp), str(req, "katongId"), "交易付款", t.getString("goodsName"));
		u.put("coupon", formatMoney(parseMoney(u.getString("coupon")).subtract(cp)));
		t.put("status", "trade".equals(t.optString("bizType")) ? "WAIT_BUYER_CONFIRM_GOODS" : "TRADE_FINISHED");
		for (JSONObject o : ensureList(u, "lotteryOrders"))
			if (t.getString("tradeNo").equals(o.optString("tradeNo")))
				o.put("orderStatus", "出票成功");
		addMessage(u, "付款成功", "您已成功付款" + t.getString("amount") + "元：" + t.getString("goodsName") + "。");
	}

	// ---- operations ----

	private int dispatch(String op, JSONObject q, Sess s, JSONObject r, HttpExchange ex) throws Exception {
		JSONObject u;
		if ("handsShake".equals(op)) {
			String key = str(q, "secrityKey");
			if (key.length() != 16)
				throw new Fail(101, "安全密钥格式不正确。");
			String tok = "K" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
			aesKeys.put(tok, key);
			r.put("serialNumber", "1").put("extraData", tok).put("sessionId", s.id);
		} else if ("reportActive".equals(op)) {
			data.put("activations", data.optInt("activations") + 1);
		} else if ("preLogin".equals(op) || "alipayLogin".equals(op)) {
			putRsaKey(r);
		} else if ("getLoginCheckCode".equals(op)) {
			issueCaptcha(r, s, false, ex);
		} else if ("login".equals(op)) {
			return login(q, s, r, ex);
		} else if ("relogin".equals(op)) {
			if (s.expiredUser == null || System.currentTimeMillis() - s.expiredAt > 3 * timeoutMs
					|| !s.id.equals(activeSessionIds.get(s.expiredUser.getString("logonId"))))
				throw new Fail(200, "登录已失效，请重新登录。");
			s.user = s.expiredUser;
			s.expiredUser = null;
			r.put("memo", "重新登录成功，请继续您的操作。");
		} else if ("bandingLoginId".equals(op)) {
			if (s.unboundTaobao == null)
				throw new Fail(101, "请先使用淘宝账户登录。");
			u = findAccount(str(q, "loginAccount"));
			if (u == null || !requirePassword(q, "loginPassword").equals(u.getString("loginPassword")))
				throw new Fail(101, "支付宝账户名或登录密码不正确。");
			s.unboundTaobao.put("alipay", u.getString("logonId"));
			r.put("memo", "绑定成功，请重新登录。");
			s.unboundTaobao = null;
		} else if ("preRegister".equals(op)) {
			putRsaKey(r);
			r.put("checkCode", s.regCode = randomCode());
		} else if ("register".equals(op)) {
			return register(q, s, r);
		} else if ("qUserInfoSupplement".equals(op)) {
			u = findAccount(str(q, "logonId"));
			String pay = decryptPassword(str(q, "payPassword"));
			pay = pay == null ? str(q, "payPassword") : pay;
			if (u == null)
				throw new Fail(101, "账户不存在。");
			if (str(q, "userName").length() == 0)
				throw new Fail(101, "真实姓名不能为空。");
			if (pay.length() < 6 || pay.length() > 20 || pay.equals(u.getString("loginPassword")))
				throw new Fail(101, "支付密码须为6~20位，且不能与登录密码相同。");
			u.put("realName", str(q, "userName")).put("payPassword", pay).put("needProfile", false);
			r.put("memo", "账户信息已补全，请重新登录。");
		} else if ("update".equals(op)) {
			int v = updateLevel(q, r);
			if (v == 0)
				throw new Fail(201, "您使用的已是最新版本。");
			r.put("downloadURL", data.getJSONObject("version").getString("downloadURL"));
			throw new Fail(v == 2 ? 203 : 202, v == 2 ? "您的客户端版本过低，必须升级后才能使用。" : "发现新版本" + data.getJSONObject("version").getString("current") + "，是否立即下载？");
		} else if ("addProposal".equals(op)) {
			if (str(q, "suggestion").length() == 0)
				throw new Fail(101, "建议内容不能为空。");
			if (str(q, "mobileNo").length() > 0 && !str(q, "mobileNo").matches("1\\d{10}"))
				throw new Fail(101, "手机号码格式不正确。");
			data.getJSONArray("feedback").put(new JSONObject(q.toString()).put("time", now()));
			r.put("memo", "感谢您的宝贵意见，我们会尽快处理。");
		} else
			return userOp(op, q, s, r, ex);
		return 100;
	}

	private int login(JSONObject q, Sess s, JSONObject r, HttpExchange ex) throws Exception {
		int v = updateLevel(q, r);
		r.put("existNewVersion", String.valueOf(v));
		if (v == 2)
			throw new Fail(203, "您的客户端版本过低，请下载新版本后再登录。");
		boolean tb = "taobao".equals(str(q, "loginType"));
		String acc = str(q, "loginAccount"), key = (tb ? "tb:" : "ap:") + acc;
		int n = loginFailures.containsKey(key) ? loginFailures.get(key) : 0, after = data.optInt("captchaAfterFailures", 2);
		if (n >= after) {
			String want = tb ? captchas.remove(str(q, "checkCodeId")) : s.captcha, typed = typedCaptcha(q);
			s.captcha = null;
			if (want == null || !want.equalsIgnoreCase(typed)) {
				loginFailures.put(key, n + 1);
				issueCaptcha(r, s, tb, ex);
				throw new Fail(102, typed.length() == 0 ? "请输入验证码。" : "验证码错误，请重新输入。");
			}
		}
		String p = decryptPassword(str(q, "loginPassword"));
		JSONObject rec = null;
		if (tb) {
			for (JSONObject t : ensureList(data, "taobao"))
				if (t.getString("login").equals(acc))
					rec = t;
		} else
			rec = findAccount(acc);
		if (rec == null || p == null || !p.equals(rec.getString(tb ? "password" : "loginPassword"))) {
			loginFailures.put(key, n + 1);
			if (n + 1 >= after)
				issueCaptcha(r, s, tb, ex);
			throw new Fail(101, "账户名或登录密码不正确，请重新输入。");
		}
		loginFailures.remove(key);
		JSONObject u = tb ? findAccount(rec.optString("alipay")) : rec;
		if (u == null) {
			s.unboundTaobao = rec;
			throw new Fail(116, "您的淘宝账户还没有绑定支付宝账户，请先绑定。");
		}
		r.put("logonId", u.getString("logonId"));
		if (u.optBoolean("needProfile"))
			throw new Fail(411, "您的账户信息不完整，请补全真实姓名和支付密码。");
		s.user = u;
		s.expiredUser = null;
		s.securityAnswered = false;
		activeSessionIds.put(u.getString("logonId"), s.id);
		int unread = 0;
		for (JSONObject m : ensureList(u, "messages"))
			if (!m.optBoolean("read"))
				unread++;
		JSONObject x = q.optJSONObject("extraParam");
		x = x == null ? new JSONObject() : x;
		JSONObject tl = tradeList(u, x.optString("queryTradeType", "waitPay|confirmGoods"), x.optInt("nextPage", 1), x.optInt("pageCount", 1), "3m");
		tl.remove("page");
		tl.remove("pageCount");
		r.put("userName", u.getString("realName")).put("mobileNo", u.optString("mobile")).put("msgCount", unread)
				.put("loginServerTime", now()).put("extraData", tl.toString());
		if (v == 1)
			r.put("memo", "发现新版本" + data.getJSONObject("version").getString("current") + "，是否立即下载？");
		else
			r.put("memo", "登录成功。");
		return 100;
	}

	private int register(JSONObject q, Sess s, JSONObject r) {
		String phone = str(q, "phoneNO"), code = s.regCode;
		s.regCode = null;
		String lp = decryptPassword(str(q, "loginPassword")), pp = decryptPassword(str(q, "payPassword"));
		String err = null;
		if (code == null || !code.equals(str(q, "checkCode")))
			err = "校验码已失效，请重新提交。";
		else if (!phone.matches("1\\d{10}"))
			err = "您输入的手机号码不合法。";
		else if (findAccount(phone) != null)
			err = "该手机号码已注册支付宝账户。";
		else if (str(q, "realName").length() == 0)
			err = "真实姓名不能为空。";
		else if (lp == null || pp == null || lp.length() < 6 || lp.length() > 20 || pp.length() < 6 || pp.length() > 20)
			err = "登录密码和支付密码须由6~20个字符或数字组成。";
		else if (lp.equals(pp))
			err = "支付密码不能与登录密码相同。";
		if (err != null) {
			putRsaKey(r);
			r.put("checkCode", s.regCode = randomCode());
			throw new Fail(101, err);
		}
		data.getJSONArray("accounts").put(new JSONObject().put("logonId", phone).put("mobile", phone).put("loginPassword", lp).put("payPassword", pp)
				.put("realName", str(q, "realName")).put("balance", "0.00").put("coupon", "0.00").put("points", 0));
		r.put("smsCode", "").put("smsContent", "").put("memo", "注册成功，您的支付宝账户为" + phone + "，请登录。");
		return 100;
	}

	private int userOp(String op, JSONObject q, Sess s, JSONObject r, HttpExchange ex) throws Exception {
		Set<String> known = new HashSet<String>(Arrays.asList("campaign", "getCurrentLottery", "insertOrder", "lotteryOrderQuery", "queryOrderDetail",
				"userDetail", "verifyUser", "editUser", "getPucInputInfo", "getChargeBills", "confirmBillInfo", "createBillNo", "pucPay",
				"preVirtualDeposit", "getItemInfo", "getSecSections", "confirmVirtualDeposit", "rechargeInfo", "preDeposit4Mobile", "p2pPrePay",
				"p2pPay", "addContact", "queryTradeLists", "queryTradeDetail", "tradePay", "paymentClient", "peerPayDetail", "queryBalance",
				"prektDeposit", "ktDeposit", "preDrawMoney", "drawMoney", "queryTransList", "viewMsgList", "modifyPassword"));
		if (!known.contains(op))
			throw new Fail(101, "不支持的操作类型：" + op);
		JSONObject u = requireUser(s);
		if ("campaign".equals(op)) {
			JSONObject c = data.getJSONObject("campaign");
			boolean over = System.currentTimeMillis() > c.getLong("endAt");
			if ("true".equals(str(q, "isCampaign")) && !over)
				u.put("campaignJoined", true);
			r.put("playing", over ? "3" : u.optBoolean("campaignJoined") ? "1" : "0").put("formTitle", c.getString("formTitle"))
					.put("enterButton", over ? "" : c.getString("enterButton"))
					.put("campaignTip", new JSONObject().put("text", u.optBoolean("campaignJoined") ? "您已参加活动，" + c.getString("tip") : c.getString("tip")).toString())
					.put("awardImage", new JSONObject().put("url", "http://" + host(ex) + "/campaign/award").toString())
					.put("campaignInfo", new JSONObject().put("text", c.getString("info")).toString())
					.put("ruleLink", new JSONObject().put("text", c.getString("rule")).put("url", c.getString("ruleUrl")).toString());
		} else if ("getCurrentLottery".equals(op)) {
			JSONObject l = data.getJSONObject("lottery");
			long left = (l.getLong("closeAt") - System.currentTimeMillis()) / 1000;
			if (left <= 0)
				throw new Fail(2009, "当前没有在售的双色球期次，请稍后再来。");
			r.put("issue", l.getString("issue")).put("lotteryType", "1").put("issueId", l.getString("issueId")).put("lastBuyTime", formatTime(l.getLong("closeAt")))
					.put("issueState", "1").put("leftTime", (int) left);
		} else if ("insertOrder".equals(op)) {
			JSONObject l = data.getJSONObject("lottery");
			requireIdentity(u);
			if (l.getLong("closeAt") < System.currentTimeMillis() || !l.getString("issueId").equals(str(q, "issueId")))
				throw new Fail(2009, "本期已截止销售。");
			JSONArray nl = q.optJSONArray("numberList");
			int stakes = 0, mul = Integer.parseInt(str(q, "multiple"));
			StringBuilder all = new StringBuilder();
			for (int i = 0; nl != null && i < nl.length(); i++) {
				List<Integer> red = numbersIn(nl.getJSONObject(i).optString("red")), blue = numbersIn(nl.getJSONObject(i).optString("blue"));
				if (red.size() < 6 || red.size() > 20 || blue.isEmpty() || new HashSet<Integer>(red).size() != red.size()
						|| Collections.max(red) > 33 || Collections.min(red) < 1 || Collections.max(blue) > 16 || Collections.min(blue) < 1)
					throw new Fail(101, "投注号码不正确。");
				stakes += choose6(red.size()) * blue.size();
				all.append(all.length() > 0 ? ";" : "").append(twoDigitList(red)).append("|").append(twoDigitList(blue));
			}
			int ts = Integer.parseInt(str(q, "totalStake"));
			if (stakes == 0 || mul < 1 || mul > 99 || ts != stakes && ts != stakes * mul
					|| parseMoney(str(q, "totalFee")).compareTo(new BigDecimal(stakes * mul * 2)) != 0)
				throw new Fail(101, "投注注数或金额不正确。");
			BigDecimal fee = new BigDecimal(stakes * mul * 2);
			JSONObject t = addTrade(u, s, "双色球第" + l.getString("issue") + "期", fee, "lottery", "彩票中心");
			ensureList(u, "lotteryOrders");
			u.getJSONArray("lotteryOrders").put(new JSONObject().put("tbOrderId", "LO" + newNo()).put("issue", l.getString("issue"))
					.put("issueId", l.getString("issueId")).put("time", now()).put("orderStatus", "等待付款").put("totalFee", formatMoney(fee))
					.put("totalStake", String.valueOf(stakes)).put("multi", String.valueOf(mul)).put("numbers", all.toString())
					.put("winStatus", "未开奖").put("winFee", "0.00").put("tradeNo", t.getString("tradeNo")));
			r.put("tradeNo", t.getString("tradeNo")).put("memo", "下单成功，请付款。");
		} else if ("lotteryOrderQuery".equals(op)) {
			requireIdentity(u);
			boolean win = "1".equals(str(q, "playType"));
			JSONArray a = new JSONArray();
			for (JSONObject o : newest(u, "lotteryOrders"))
				if (!win || "已中奖".equals(o.getString("winStatus")))
					a.put(new JSONObject().put("issue", o.getString("issue")).put("buyTime", o.getString("time")).put("orderStatus", o.getString("orderStatus"))
							.put("totalFee", o.getString("totalFee")).put("tbOrderId", o.getString("tbOrderId")));
			r.put("orderList", a);
		} else if ("queryOrderDetail".equals(op)) {
			JSONObject o = null;
			for (JSONObject x : ensureList(u, "lotteryOrders"))
				if (x.getString("tbOrderId").equals(str(q, "tbOrderId")))
					o = x;
			if (o == null)
				throw new Fail(101, "订单不存在。");
			boolean won = "已中奖".equals(o.getString("winStatus"));
			JSONArray cp = new JSONArray();
			cp.put(new JSONObject().put("numbers", o.getString("numbers")).put("sale_code", "SC" + o.getString("tbOrderId")).put("lottery_order_id", o.getString("tbOrderId"))
					.put("autoAward", "1").put("cancelFee", "0.00").put("winFee", o.getString("winFee")).put("winStatus", o.getString("winStatus"))
					.put("cpOrderStatus", o.getString("orderStatus")));
			r.put("issueId", o.getString("issueId")).put("currentPage", "1").put("totalPage", "1").put("totalItem", String.valueOf(cp.length()))
					.put("issue", o.getString("issue")).put("totalFee", o.getString("totalFee")).put("tbOrderId", o.getString("tbOrderId"))
					.put("orderStatus", o.getString("orderStatus")).put("buyTime", o.getString("time")).put("winStatus", o.getString("winStatus"))
					.put("winFee", o.getString("winFee")).put("awardStatus", won ? "已派奖" : "未派奖").put("awardFee", o.getString("winFee"))
					.put("awardTime", won ? o.getString("time") : "").put("luckNum", won ? "03,08,12,19,26,31|07" : "")
					.put("totalStake", o.getString("totalStake")).put("multi", o.getString("multi")).put("totalNum", o.getString("totalStake"))
					.put("hasLuckNumber", won ? "1" : "0").put("startMatch", "").put("endMatch", "").put("agenId", "")
					.put("canPay", "等待付款".equals(o.getString("orderStatus")) ? "1" : "0").put("alipay_trade_no", o.optString("tradeNo"))
					.put("cpOrderList", cp);
		} else if ("userDetail".equals(op)) {
			JSONObject i = requireIdentity(u);
			r.put("fullName", i.getString("fullName")).put("idCardNumber", i.getString("idCardNumber")).put("mobile", i.getString("mobile"))
					.put("protectId", i.getString("protectId")).put("protectDetail", "").put("userNumId", "U" + Math.abs(u.getString("logonId").hashCode()))
					;
		} else if ("verifyUser".equals(op)) {
			JSONObject i = requireIdentity(u);
			if (!i.getString("protectId").equals(str(q, "protectId")) || !i.getString("protectDetail").equals(str(q, "protectDetail")))
				throw new Fail(101, "密码问题答案不正确，请重新输入。");
			s.securityAnswered = true;
			r.put("memo", "验证通过。");
		} else if ("editUser".equals(op)) {
			if (u.has("identity") && !s.securityAnswered)
				throw new Fail(101, "请先回答密码问题。");
			if (str(q, "fullName").length() == 0)
				throw new Fail(101, "真实姓名不能为空。");
			if (!str(q, "idCardNumber").matches("\\d{15}|\\d{17}[\\dXx]"))
				throw new Fail(101, "身份证号码格式不正确。");
			if (!str(q, "mobile").matches("1\\d{10}"))
				throw new Fail(101, "手机号码格式不正确。");
			if (str(q, "protectDetail").length() == 0)
				throw new Fail(101, "密码问题答案不能为空。");
			u.put("identity", new JSONObject().put("fullName", str(q, "fullName")).put("idCardNumber", str(q, "idCardNumber"))
					.put("mobile", str(q, "mobile")).put("protectId", str(q, "protectId")).put("protectDetail", str(q, "protectDetail")));
			s.securityAnswered = false;
			r.put("memo", "个人身份信息保存成功。");
		} else if ("getPucInputInfo".equals(op)) {
			String type = str(q, "chargeType"), city = str(q, "city");
			List<String> cities = new ArrayList<String>(), comps = new ArrayList<String>();
			for (JSONObject b : ensureList(data, "bills"))
				if (b.getString("type").equals(type) && !cities.contains(b.getString("city")))
					cities.add(b.getString("city"));
			if (cities.isEmpty())
				throw new Fail(101, "暂不支持该类缴费。");
			if (!cities.contains(city))
				city = cities.get(0);
			for (JSONObject b : ensureList(data, "bills"))
				if (b.getString("type").equals(type) && b.getString("city").equals(city) && !comps.contains(b.getString("company")))
					comps.add(b.getString("company"));
			JSONArray ca = new JSONArray();
			for (String c : comps)
				ca.put(new JSONObject().put("name", c).put("tip", "请输入" + c + "账单上的用户编号")
						.put("inputInfos", new JSONArray().put(new JSONObject().put("label", "用户编号").put("tip", "").put("field", "billKey").put("fieldType", "1").put("enable", "true")))
						.put("inputInfos1", new JSONArray().put(new JSONObject().put("label", "条形码").put("tip", "").put("field", "barCode").put("fieldType", "1").put("enable", "true")))
						.put("chargeInputType", new JSONObject().put("name", "缴费方式").put("defaultselected", "0")
								.put("options", new JSONArray().put(new JSONObject().put("name", "按用户编号").put("value", "0")).put(new JSONObject().put("name", "按条形码").put("value", "1")))));
			r.put("cities", new JSONArray(cities)).put("company", comps.get(0)).put("chargeInputType", "0").put("agreementUrl", "http://127.0.0.1:8089/agreement.html")
					.put("historyValue", "").put("content", new JSONObject().put("city", city).put("tip", "").put("companies", ca).toString());
		} else if ("getChargeBills".equals(op)) {
			JSONObject in = new JSONObject(str(q, "inputInfo").length() > 0 ? str(q, "inputInfo") : "{}");
			String key = str(in, "billKey").length() > 0 ? str(in, "billKey") : str(in, "barCode");
			if (key.length() == 0)
				throw new Fail(101, "用户编号不能为空，请您重新输入。");
			List<JSONObject> found = new ArrayList<JSONObject>();
			boolean exists = false;
			for (JSONObject b : ensureList(data, "bills"))
				if (b.getString("type").equals(str(q, "chargeType")) && b.getString("key").equals(key)
						&& (str(in, "company").length() == 0 || b.getString("company").equals(str(in, "company")))) {
					exists = true;
					if (!b.optBoolean("paid"))
						found.add(b);
				}
			if (!exists)
				throw new Fail(101, "未查到该用户编号的账单，请核对后重新输入。");
			if (found.isEmpty())
				throw new Fail(101, "该用户当前没有欠费账单。");
			r.put("billId", found.get(0).getString("billId"));
			if (found.size() > 1) {
				JSONArray a = new JSONArray();
				for (JSONObject b : found)
					a.put(new JSONObject().put("billId", b.getString("billId")).put("info", b.getString("period") + " " + b.getString("amount") + "元"));
				r.put("content", new JSONObject().put("selected", "0").put("canSelected", "1").put("lists", a).toString());
			} else
				r.put("content", "");
		} else if ("confirmBillInfo".equals(op)) {
			JSONObject b = findUnpaidBill(str(q, "billId"));
			putRsaKey(r);
			r.put("content", new JSONObject().put("chargeRegion", b.getString("city")).put("chargeUnit", b.getString("company")).put("chargeAmount", b.getString("amount"))
					.put("billInfo", new JSONArray().put("用户编号：" + b.getString("key")).put("账期：" + b.getString("period")))
					.put("chargeUserInfo", new JSONArray().put(new JSONObject().put("label", "户名").put("content", b.getString("name")))).toString())
					.put("supportedByCoupon", "false").put("couponAmount", "0.00").put("katongList", katongList(u));
		} else if ("createBillNo".equals(op) || "pucPay".equals(op)) {
			JSONObject b = findUnpaidBill(str(q, "createBillNo".equals(op) ? "billId" : "billNO"));
			checkPayPassword(u, q);
			String goods = b.getString("company") + " " + b.getString("period") + "账单";
			debit(u, parseMoney(b.getString("amount")), str(q, "katongId"), "缴费", goods);
			JSONObject t = addTrade(u, s, goods, parseMoney(b.getString("amount")), "puc", b.getString("company")).put("status", "TRADE_FINISHED");
			b.put("paid", true);
			r.put("billNo", t.getString("tradeNo")).put("memo", "缴费成功，已支付" + b.getString("amount") + "元。");
		} else if ("preVirtualDeposit".equals(op)) {
			JSONArray a = new JSONArray();
			for (JSONObject i : ensureList(data.getJSONObject("virtual"), str(q, "type"))) {
				JSONArray opts = new JSONArray();
				for (int k = 0; k < i.getJSONArray("faces").length(); k++)
					opts.put(i.getJSONArray("faces").getString(k) + ("3".equals(str(q, "type")) ? "个" : "元"));
				a.put(new JSONObject().put("name", i.getString("name")).put("id", i.getString("id")).put("faceOptions", opts).put("faceValues", i.getJSONArray("faces")));
			}
			if (a.length() == 0)
				throw new Fail(101, "暂无可购买的商品。");
			r.put("faceValues", a);
		} else if ("getItemInfo".equals(op) || "confirmVirtualDeposit".equals(op)) {
			int type = Integer.parseInt(str(q, "type"));
			JSONObject i = findVirtualItem(type, str(q, "itemId"));
			String fv = str(q, "faceValue");
			if (!i.getJSONArray("faces").toList().contains(fv))
				throw new Fail(101, "不支持的面额。");
			boolean absent = i.has("soldOut") && i.getJSONArray("soldOut").toList().contains(fv);
			BigDecimal price = parseMoney(fv).multiply(parseMoney(i.getString("rate")));
			if ("getItemInfo".equals(op)) {
				r.put("absence", String.valueOf(absent)).put("price", formatMoney(price));
				if (type == 2)
					r.put("brandId", i.getString("brandId")).put("skuIsNull", String.valueOf(!i.has("skus"))).put("skuInfo", nameIdList(ensureList(i, "skus"), "skuId"))
							.put("sectionInfoIsNull", String.valueOf(ensureList(i, "sections").isEmpty())).put("sectionInfo", nameIdList(ensureList(i, "sections"), "id"));
			} else {
				String acc = str(q, "accountNo");
				if (type == 3 ? !acc.matches("\\d{5,11}") : acc.length() == 0)
					throw new Fail(101, type == 3 ? "QQ号码格式不正确，请重新输入。" : "游戏账号不能为空。");
				if (absent)
					throw new Fail(101, "该面额暂时缺货，请选择其他面额。");
				String name = i.getString("name") + " " + fv + (type == 3 ? "个" : "元");
				for (JSONObject o : ensureList(i, "skus"))
					if (o.getString("skuId").equals(str(q, "skuId")))
						name += " " + o.getString("name");
				for (JSONObject o : ensureList(i, "sections"))
					for (JSONObject sub : ensureList(o, "subs"))
						if (o.getString("id").equals(str(q, "fstSectionId")) && sub.getString("id").equals(str(q, "secSectionId")))
							name += " " + o.getString("name") + sub.getString("name");
				JSONObject t = addTrade(u, s, name + "（账号" + acc + "）", price, "virtual", "虚拟充值中心");
				r.put("accountNo", acc).put("productName", name).put("price", formatMoney(price)).put("tradeNo", t.getString("tradeNo"));
			}
		} else if ("getSecSections".equals(op)) {
			JSONArray a = new JSONArray();
			for (JSONObject sec : ensureList(findVirtualItem(2, str(q, "brandId")), "sections"))
				if (sec.getString("id").equals(str(q, "fstSectionId")))
					a = nameIdList(ensureList(sec, "subs"), "id");
			r.put("sectionsIsNull", String.valueOf(a.length() == 0)).put("sections", a);
		} else if ("rechargeInfo".equals(op) || "preDeposit4Mobile".equals(op)) {
			boolean info = "rechargeInfo".equals(op);
			String mob = str(q, info ? "mobileNo" : "toMobileNO");
			if (!mob.matches("1\\d{10}"))
				throw new Fail(101, "您输入的手机号码不合法。");
			JSONObject mo = data.getJSONObject("mobile");
			String loc = str(q, "locale").length() > 0 ? str(q, "locale") : mo.getJSONObject("prefixes").optString(mob.substring(0, 3), "浙江");
			String cor = str(q, "corporation").length() > 0 ? str(q, "corporation") : carrier(mob);
			if (info) {
				JSONArray a = new JSONArray();
				for (JSONObject fo : ensureList(mo, "faces"))
					a.put(new JSONObject().put("amount", fo.getInt("amount")).put("price", fo.getString("price")).put("outOfStock", String.valueOf(fo.optBoolean("outOfStock"))));
				r.put("mobileNo", mob).put("locale", loc).put("corporation", cor).put("localeList", mo.getJSONArray("provinces"))
						.put("corporationList", mo.getJSONArray("carriers")).put("denominationList", a);
			} else {
				JSONObject fo = findMobileFace(Integer.parseInt(str(q, "toMobileAmount")));
				if (fo.optBoolean("outOfStock"))
					throw new Fail(101, "您选择的充值额度缺货，请选择其他额度或稍后再试。");
				String goods = "手机充值 " + mob + " " + fo.getInt("amount") + "元";
				JSONObject t = addTrade(u, s, goods, parseMoney(fo.getString("price")), "mobile", cor + loc + "公司");
				putRsaKey(r);
				BigDecimal cp = parseMoney(u.getString("coupon"));
				r.put("tradeNO", t.getString("tradeNo")).put("goodsName", goods).put("toMobileAmount", String.valueOf(fo.getInt("amount")))
						.put("toPayAmount", fo.getString("price")).put("toMobileNO", mob).put("availableBalance", u.getString("balance"))
						.put("supportedByCoupon", String.valueOf(cp.signum() > 0)).put("couponAmount", formatMoney(cp.min(parseMoney(fo.getString("price")))))
						.put("katongList", katongList(u)).put("channelState", "1");
			}
		} else if ("p2pPrePay".equals(op)) {
			String acc = str(q, "account");
			BigDecimal amt = positiveAmount(str(q, "amount"));
			if (acc.equals(u.getString("logonId")) || acc.equals(u.optString("mobile")))
				throw new Fail(101, "不能向自己的账户付款。");
			if (!acc.matches("1\\d{10}") && !acc.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
				throw new Fail(101, "收款人账户格式不正确。");
			if (str(q, "reason").length() == 0)
				throw new Fail(101, "付款理由不能为空。");
			s.pendingP2p = new JSONObject().put("account", acc).put("amount", formatMoney(amt)).put("reason", str(q, "reason"));
			JSONObject payee = findAccount(acc);
			putRsaKey(r);
			r.put("payeeName", payee == null ? "" : payee.getString("realName")).put("payAmount", formatMoney(amt)).put("availableBalance", u.getString("balance"))
					.put("katongList", katongList(u));
		} else if ("p2pPay".equals(op)) {
			JSONObject p = s.pendingP2p;
			if (p == null)
				throw new Fail(101, "请先填写付款信息。");
			checkPayPassword(u, q);
			String acc = p.getString("account");
			BigDecimal amt = parseMoney(p.getString("amount"));
			debit(u, amt, str(q, "katongId"), "转账付款", "付款给" + acc + "：" + p.getString("reason"));
			s.pendingP2p = null;
			addTrade(u, s, "付款给" + acc + "：" + p.getString("reason"), amt, "p2p", acc).put("status", "TRADE_FINISHED");
			JSONObject payee = findAccount(acc);
			if (payee != null) {
				payee.put("balance", formatMoney(parseMoney(payee.getString("balance")).add(amt)));
				addTrans(payee, amt, "转账收入", "支付宝", u.getString("realName") + "付款：" + p.getString("reason"));
				addMessage(payee, "收款提醒", u.getString("realName") + "向您付款" + formatMoney(amt) + "元。");
			}
			int contact = 0;
			for (JSONObject c : ensureList(u, "contacts"))
				if (c.getString("account").equals(acc))
					contact = 1;
			r.put("isContact", contact).put("memo", "付款成功，已向" + acc + "付款" + formatMoney(amt) + "元。");
		} else if ("addContact".equals(op)) {
			JSONObject c = q.optJSONObject("contactInfo");
			if (c == null || str(c, "account").length() == 0)
				throw new Fail(101, "联系人账户不能为空。");
			for (JSONObject x : ensureList(u, "contacts"))
				if (x.getString("account").equals(str(c, "account")))
					throw new Fail(101, "该联系人已在您的联系人列表中。");
			u.getJSONArray("contacts").put(new JSONObject().put("account", str(c, "account")).put("name", str(c, "name")));
			r.put("memo", "添加联系人成功。");
		} else if ("queryTradeLists".equals(op)) {
			JSONObject tl = tradeList(u, str(q, "queryTradeType"), q.optInt("nextPage", 1), q.optInt("pageCount", 10), str(q, "timeRange"));
			for (String k : tl.keySet())
				r.put(k, tl.get(k));
		} else if ("queryTradeDetail".equals(op)) {
			JSONObject t = findTrade(u, str(q, "tradeNO")), lg = t.optJSONObject("logistics"), pe = t.optJSONObject("peer");
			String st = t.getString("status");
			boolean paid = !"WAIT_BUYER_PAY".equals(st);
			r.put("paid", paid ? 1 : 0).put("buyer", 1).put("tradeStatus", st).put("tradeStatusMemo", statusMemo(st)).put("act", "买")
					.put("peerPayStatus", pe == null ? "" : pe.getString("status")).put("peerPayStatusMemo", pe == null ? "" : pe.getString("memo"))
					.put("tradeNO", t.getString("tradeNo")).put("goodsName", t.getString("goodsName")).put("tradeTime", t.getString("time"))
					.put("tradeType", "trade".equals(t.optString("bizType")) ? "担保交易" : "即时到账").put("sellerName", t.getString("sellerName"))
					.put("sellerAccount", t.getString("sellerAccount")).put("bizType", t.optString("bizType"));
			if (paid) {
				lg = lg == null ? new JSONObject() : lg;
				r.put("tradeMoney", t.getString("amount")).put("logisticsType", lg.optString("type", "无需物流")).put("logisticsid", lg.optString("id"))
						.put("buyerAddress", lg.optString("address")).put("logisticsFee", lg.optString("fee", "0.00")).put("logisticsName", lg.optString("company"))
						.put("logisticsPhone", lg.optString("phone")).put("logisticsMemo", lg.optString("memo")).put("pointMoney", "0.00");
			} else {
				putRsaKey(r);
				BigDecimal cp = parseMoney(u.getString("coupon"));
				r.put("partnerName", t.getString("sellerName")).put("payMoney", t.getString("amount")).put("balance", u.getString("balance"))
						.put("supportedByCoupon", String.valueOf(cp.signum() > 0)).put("couponAmount", formatMoney(cp.min(parseMoney(t.getString("amount")))))
						.put("katongList", katongList(u)).put("channelState", 1);
			}
		} else if ("tradePay".equals(op)) {
			JSONObject t = findTrade(u, str(q, "tradeNo").length() > 0 ? str(q, "tradeNo") : String.valueOf(s.lastTrade));
			pay(u, s, t, q);
			r.put("memo", "付款成功！");
		} else if ("paymentClient".equals(op)) {
			JSONObject t = findTrade(u, str(q, "tradeNO").length() > 0 ? str(q, "tradeNO") : str(q, "tradeNo"));
			if (!"WAIT_BUYER_CONFIRM_GOODS".equals(t.getString("status")))
				throw new Fail(101, "该交易当前不能确认收货。");
			checkPayPassword(u, q);
			t.put("status", "TRADE_FINISHED");
			r.put("memo", "确认收货成功，货款" + t.getString("amount") + "元已支付给卖家。");
		} else if ("peerPayDetail".equals(op)) {
			JSONObject t = findTrade(u, str(q, "bizNo")), pe = t.optJSONObject("peer");
			if (pe == null)
				throw new Fail(101, "该交易不是代付交易。");
			r.put("tradeNO", t.getString("tradeNo")).put("goodsName", t.getString("goodsName")).put("tradeTime", t.getString("time")).put("tradeType", "代付")
					.put("tradeStatus", t.getString("status")).put("tradeStatusMemo", statusMemo(t.getString("status"))).put("sellerName", t.getString("sellerName"))
					.put("sellerAccount", t.getString("sellerAccount")).put("peerPayId", pe.getString("id")).put("peerPayStatus", pe.getString("status"))
					.put("peerPayStatusMemo", pe.getString("memo")).put("peerPayAccount", pe.getString("account")).put("peerPayName", pe.getString("name"))
					.put("payMoney", t.getString("amount")).put("buyerName", u.getString("realName")).put("buyerLoginId", u.getString("logonId"))
					.put("applyMessage", pe.getString("message"));
		} else if ("queryBalance".equals(op)) {
			r.put("currentBalance", u.getString("balance")).put("availableBalance", u.getString("balance")).put("freezeBalance", "0.00")
					.put("couponBalance", formatMoney(parseMoney(u.getString("coupon")))).put("pointBalance", u.optInt("points") + "个");
		} else if ("prektDeposit".equals(op)) {
			JSONArray a = new JSONArray();
			for (JSONObject k : ensureList(u, "katong"))
				a.put(new JSONObject().put("ktBankId", k.getString("id")).put("ktBankName", k.getString("bank")).put("ktShortCode", k.getString("tail")));
			if (a.length() == 0)
				throw new Fail(101, "您还没有开通卡通，无法充值。");
			putRsaKey(r);
			r.put("currentBalance", u.getString("balance")).put("ktDepositList", a);
		} else if ("ktDeposit".equals(op)) {
			JSONObject k = findKatong(u, str(q, "ktBankId"));
			BigDecimal amt = positiveAmount(str(q, "depositAmount"));
			if (amt.compareTo(parseMoney(k.getString("limit"))) > 0)
				throw new Fail(101, "超出卡通单笔充值限额" + k.getString("limit") + "元。");
			checkPayPassword(u, q);
			u.put("balance", formatMoney(parseMoney(u.getString("balance")).add(amt)));
			addTrans(u, amt, "卡通充值", k.getString("bank"), "卡通充值");
			r.put("memo", "充值成功，" + formatMoney(amt) + "元已转入您的支付宝账户。");
		} else if ("preDrawMoney".equals(op)) {
			JSONArray a = new JSONArray();
			for (JSONObject c : ensureList(u, "bankCards"))
				a.put(new JSONObject().put("bankId", c.getString("id")).put("bankName", c.getString("bank")).put("cardNo", c.getString("cardNo")).put("cardType", c.getString("type")));
			if (a.length() == 0)
				throw new Fail(101, "您还没有绑定银行卡，无法提现。");
			putRsaKey(r);
			r.put("availableBalance", u.getString("balance")).put("bankCardList", a);
		} else if ("drawMoney".equals(op)) {
			JSONObject card = null;
			for (JSONObject c : ensureList(u, "bankCards"))
				if (c.getString("id").equals(str(q, "bankId")))
					card = c;
			if (card == null)
				throw new Fail(101, "所选银行卡不存在。");
			BigDecimal amt = positiveAmount(str(q, "drawAmount"));
			checkPayPassword(u, q);
			String tail = card.getString("cardNo").substring(card.getString("cardNo").length() - 4);
			debit(u, amt, "", "提现", "提现到" + card.getString("bank") + "尾号" + tail);
			r.put("memo", "提现申请已提交，" + formatMoney(amt) + "元预计1~2个工作日到账。");
		} else if ("queryTransList".equals(op)) {
			String type = str(q, "queryTransType");
			long since = System.currentTimeMillis() - ("3m".equals(str(q, "timeRange")) ? 90L : 30L) * 86400000L;
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject t : newest(u, "trans"))
				if (t.getString("time").compareTo(formatTime(since)) >= 0 && (type.length() == 0 || ("in".equals(type) == !t.getString("money").startsWith("-"))))
					l.add(t);
			int page = Math.max(1, q.optInt("nextPage", 1)), size = Math.max(1, q.optInt("pageCount", 10));
			JSONArray a = new JSONArray();
			for (int i = (page - 1) * size; i < l.size() && i < page * size; i++) {
				JSONObject t = l.get(i);
				String mo = t.getString("money");
				a.put(new JSONObject().put("transLogId", t.optString("id", "TL" + i)).put("transType", t.getString("type")).put("money", mo.startsWith("-") ? mo : "+" + mo)
						.put("transInstitution", t.getString("inst")).put("date", t.getString("time")).put("transMemo", t.getString("memo"))
						.put("simpleDate", t.getString("time").substring(5, 10)));
			}
			r.put("page", page).put("totalCount", l.size()).put("pageCount", (l.size() + size - 1) / size).put("transList", a);
		} else if ("viewMsgList".equals(op)) {
			JSONArray a = new JSONArray();
			int n = 0, max = q.optInt("count", 100);
			for (JSONObject m : newest(u, "messages"))
				if (n++ < max) {
					a.put(new JSONObject().put("msgId", m.has("id") ? m.getLong("id") : n).put("msgLevel", m.getString("level")).put("msgTopic", m.getString("topic"))
							.put("msgContent", m.getString("content")).put("MsgType", m.getString("type")).put("msgDate", m.getString("time")));
					m.put("read", true);
				}
			r.put("msgEntityList", a);
		} else {
			String old = requirePassword(q, "oldPassword"), nw = requirePassword(q, "newPassword");
			boolean pay = "pay".equals(str(q, "passwordType"));
			String field = pay ? "payPassword" : "loginPassword";
			if (!old.equals(u.getString(field)))
				throw new Fail(101, pay ? "当前支付密码不正确。" : "当前登录密码不正确。");
			if (nw.length() < 6 || nw.length() > 20 || nw.equals(u.getString(pay ? "loginPassword" : "payPassword")))
				throw new Fail(101, "新密码须由6~20个字符或数字组成，且登录密码与支付密码不能相同。");
			u.put(field, nw);
			r.put("memo", pay ? "支付密码修改成功。" : "登录密码修改成功，请使用新密码登录。");
		}
		return 100;
	}
}
