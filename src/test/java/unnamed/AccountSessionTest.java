package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;
import static unnamed.LoginJobsTest.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class AccountSessionTest {
	static JSONObject liveEntry(String list, String key, String id) {
		JSONArray a = server.data.getJSONArray(list);
		for (int i = 0;; i++)
			if (a.getJSONObject(i).getString(key).equals(id))
				return a.getJSONObject(i);
	}

	static QueryBalanceJob sendQueryBalance(EventListener owner) {
		QueryBalanceJob j = new QueryBalanceJob();
		j.setOwner(owner);
		HttpWorker.getInstance().submit(j);
		return j;
	}

	// times the session out and sends a request from the main form: the stand-in answers 111
	static void timeOut(MainForm f) throws Exception {
		QueryBalanceJob idle = sendQueryBalance(o -> {});
		waitUntil(() -> idle.getResultStatus() != 0);
		synchronized (server) {
			server.timeoutMs = 1;
		}
		Thread.sleep(10);
		sendQueryBalance(f);
		waitUntil(() -> top() instanceof ConfirmDialog);
	}

	static void loginElsewhere(String account, String password) throws Exception {
		PreLoginJob pre = new PreLoginJob();
		BaseJob[] done = new BaseJob[1];
		pre.setOwner((EventListener) o -> done[0] = pre);
		HttpWorker.getInstance().submit(pre);
		waitUntil(() -> done[0] != null);
		String pwd = PaymentUtils.encryptWithKey(password, pre.getRsaPublicKey(), pre.getRsaTimestamp());
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + port + "/gateway").openConnection();
		c.setDoOutput(true);
		String json = new JSONObject().put("operationType", "login").put("loginType", "alipay").put("loginAccount", account).put("loginPassword", pwd).toString();
		c.getOutputStream().write(("requestData=" + java.net.URLEncoder.encode(json, "UTF-8") + "&extraData=null").getBytes("UTF-8"));
		assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"resultStatus\":100"));
	}

	@Test
	public void switchAccountAsksClearsTheSessionAndTheNextLoginWorks() throws Exception {
		MainForm f = loginAs("13800138000", "zhang123");
		fire("切换账户");
		assertEquals("您确定要切换账户？", answer("否"));
		assertSame(f, top());
		fire("切换账户");
		answer("是");
		MainMenuScreen m = waitForView(MainMenuScreen.class);
		assertFalse(LoginJob.isLoggedIn());
		assertEquals("", SessionStore.getInstance().getUserId());
		assertEquals(0, BaseForm.session.getMessageCount());
		assertTrue(BaseForm.session.needsRefresh(1));
		assertEquals("", m.tabs[0].passwordField.getText());
		loginOnAlipayTab("13800138000", "zhang123");
	}

	@Test
	public void timedOutSessionAsksThenReloginAnswersAndWorkGoesOn() throws Exception {
		MainForm f = loginAs("13800138000", "zhang123");
		long t = server.timeoutMs;
		try {
			timeOut(f);
		} finally {
			synchronized (server) {
				server.timeoutMs = t;
			}
		}
		assertEquals("您的登录已超时，是否重新登录？", answer("是"));
		assertEquals("重新登录成功，请继续您的操作。", closeDialog());
		QueryBalanceJob j = sendQueryBalance(o -> {});
		waitUntil(() -> j.getResultStatus() != 0);
		assertEquals(100, j.getResultStatus());
		assertSame(f, top());
	}

	@Test
	public void forcedLogoutShowsTheMemoAndReturnsToLogin() throws Exception {
		MainForm f = loginAs("13800138000", "zhang123");
		long t = server.timeoutMs;
		try {
			timeOut(f);
			Thread.sleep(10);
			answer("是");
			assertEquals("登录已失效，请重新登录。", closeDialog());
		} finally {
			synchronized (server) {
				server.timeoutMs = t;
			}
		}
		waitForView(MainMenuScreen.class);
		f = loginOnAlipayTab("13800138000", "zhang123");
		loginElsewhere("13800138000", "zhang123");
		sendQueryBalance(f);
		assertEquals("您的账户已在其他地方登录，请重新登录。", closeDialog());
		waitForView(MainMenuScreen.class);
		loginOnAlipayTab("13800138000", "zhang123");
	}

	@Test
	public void taobaoAccountWithoutAlipayIsBoundThenLogsIn() throws Exception {
		try {
			logoutToTab(1);
			assertEquals("您的淘宝账户还没有绑定支付宝账户，请先绑定。", tryLogin("tb_newbie", "taobao456"));
			waitForView(BindAlipayForm.class);
			fire("确定");
			assertEquals("支付宝账户不能为空", closeDialog());
			setText(0, "13800138000");
			fire("确定");
			assertEquals("支付宝登录密码不能为空", closeDialog());
			setText(1, "zhang999");
			fire("确定");
			assertEquals("支付宝账户名或登录密码不正确。", closeDialog());
			setText(1, "zhang123");
			fire("确定");
			assertEquals("绑定成功，请重新登录。", closeDialog());
			waitForView(MainMenuScreen.class);
			pressLogin();
			waitForView(MainForm.class);
			assertEquals("13800138000", SessionStore.getInstance().getUserId());
		} finally {
			synchronized (server) {
				liveEntry("taobao", "login", "tb_newbie").remove("alipay");
			}
			selectTab(0);
		}
	}

	@Test
	public void incompleteProfileAt411IsCompletedThenTheLoginGoesThrough() throws Exception {
		try {
			logoutToTab(0);
			assertEquals("您的账户信息不完整，请补全真实姓名和支付密码。", tryLogin("lisi@example.com", "lisi1234"));
			waitForView(ProfileCompletionDialog.class);
			fire("确定");
			assertEquals("真实姓名不能为空。", closeDialog());
			setText(0, "LISI");
			setText(1, "lisi1234");
			fire("确定");
			assertEquals("支付密码须为6~20位，且不能与登录密码相同。", closeDialog());
			setText(1, "pay666666");
			fire("确定");
			assertEquals("账户信息已补全，请重新登录。", closeDialog());
			waitForView(MainMenuScreen.class);
			pressLogin();
			waitForView(MainForm.class);
			assertEquals("LISI", SessionStore.getInstance().getRealName());
		} finally {
			synchronized (server) {
				liveEntry("accounts", "logonId", "lisi@example.com").put("needProfile", true).put("realName", "").put("payPassword", "");
			}
			logout();
			loginOnAlipayTab("13800138000", "zhang123");
		}
	}
}
