package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import com.alipay.storage.GlobalStore;
import java.util.Map;
import org.junit.Test;

public class LoginJobsTest {
	static MainMenuScreen menu() {
		return (MainMenuScreen) ViewStack.getInstance().getStack().elementAt(0);
	}

	static MainMenuScreen logoutToTab(int i) throws Exception {
		logout();
		return selectTab(i);
	}

	static MainMenuScreen selectTab(int i) throws Exception {
		MainMenuScreen m = menu();
		onEdt(() -> m.container.getTabPanel().getComponentAt(i).requestFocus());
		waitUntil(() -> m.container.getSelectedIndex() == i);
		return m;
	}

	static void pressLogin() throws Exception {
		waitUntil(() -> !menu().busy && top() == menu());
		fire("登录");
	}

	static void fill(String account, String password, String captcha) throws Exception {
		LoginContainerBase t = menu().tabs[menu().container.getSelectedIndex()];
		onEdt(() -> {
			t.accountList.getTextArea().setText(account);
			t.passwordField.setText(password);
			if (captcha != null)
				find(t.captchaPanel, TextField.class, 0).setText(captcha);
		});
	}

	static String tryLogin(String account, String password) throws Exception {
		fill(account, password, null);
		pressLogin();
		return closeDialog();
	}

	static MainForm loginOnAlipayTab(String account, String password) throws Exception {
		selectTab(0);
		fill(account, password, null);
		pressLogin();
		return waitForView(MainForm.class);
	}

	static Object readField(Object o, String name) throws Exception {
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o instanceof Class ? null : o);
	}

	// the code the stand-in drew: Taobao by checkCodeId, Alipay in the latest session
	static String drawnCaptcha(String checkCodeId) throws Exception {
		synchronized (server) {
			if (checkCodeId != null)
				return (String) ((Map) readField(server, "captchas")).get(checkCodeId);
			Object last = null;
			for (Object s : ((Map) readField(server, "sessions")).values())
				if (last == null || (Long) readField(s, "last") > (Long) readField(last, "last"))
					last = s;
			return (String) readField(last, "captcha");
		}
	}

	static void pick(ChoiceBase c, int i) {
		EventQueue.getInstance().post(() -> {
			c.setSelectedIndex(i);
			c.fire(null, c.listeners);
		});
	}

	@Test
	public void alipayLoginChecksInputThenOpensMainFormAndKeepsSession() throws Exception {
		logoutToTab(0);
		assertEquals("账户名不能为空。", tryLogin("", "zhang123"));
		assertEquals("账户格式不正确。", tryLogin("zhang", "zhang123"));
		assertEquals("登录密码只能由6~20个字符或数字组成。", tryLogin("13800138000", "abc"));
		assertEquals("账户名或登录密码不正确，请重新输入。", tryLogin("13800138000", "zhang999"));
		assertSame(menu(), top());
		MainForm f = loginOnAlipayTab("13800138000", "zhang123");
		SessionStore s = SessionStore.getInstance();
		assertEquals("张三 13800138000 13800138000", s.getRealName() + " " + s.getUserId() + " " + s.getPhone());
		assertEquals(4, f.tabPane.getTabCount());
	}

	@Test
	public void taobaoLoginChecksInputFetchesCaptchaByGetAndLogsIn() throws Exception {
		LoginContainerBase t = logoutToTab(1).tabs[1];
		ImageJob bad = new ImageJob("http://127.0.0.1/captcha");
		bad.imageData = "not a picture".getBytes();
		Throwable[] err = new Throwable[1];
		boolean[] done = new boolean[1];
		EventQueue.getInstance().post(() -> {
			try {
				t.onEvent(bad);
			} catch (Throwable e) {
				err[0] = e;
			}
			done[0] = true;
		});
		assertEquals("获取淘宝验证码失败", closeDialog());
		waitUntil(() -> done[0]);
		assertNull(err[0]);
		assertEquals("账户名不能为空。", tryLogin("", "x"));
		assertEquals("登录密码不能为空。", tryLogin("tb_zhangsan", ""));
		assertEquals("账户名或登录密码不正确，请重新输入。", tryLogin("tb_zhangsan", "taobao000"));
		assertEquals("账户名或登录密码不正确，请重新输入。", tryLogin("tb_zhangsan", "taobao000"));
		ImageItem img = find(t.captchaPanel, ImageItem.class, 0);
		waitUntil(() -> t.isCaptchaShown(t.captchaPanel) && img.getImage() != null);
		Image first = img.getImage();
		fill("tb_zhangsan", "taobao123", "0000");
		pressLogin();
		assertEquals("验证码错误，请重新输入。", closeDialog());
		waitUntil(() -> img.getImage() != first);
		Image second = img.getImage();
		onEdt(() -> img.fireAction());
		waitUntil(() -> img.getImage() != second);
		String id = LoginContainerBase.getCheckCodeUrl(t).replaceAll(".*checkCodeId=", "");
		fill("tb_zhangsan", "taobao123", drawnCaptcha(id));
		pressLogin();
		waitForView(MainForm.class);
		assertEquals("13800138000", SessionStore.getInstance().getUserId());
		assertFalse(t.isCaptchaShown(t.captchaPanel));
		selectTab(0);
	}

	@Test
	public void alipayCaptchaComesInTheAnswerRefreshesAndGoesWithTheLogin() throws Exception {
		LoginContainerBase t = logoutToTab(0).tabs[0];
		tryLogin("13800138000", "zhang999");
		tryLogin("13800138000", "zhang999");
		ImageItem img = find(t.captchaPanel, ImageItem.class, 0);
		waitUntil(() -> t.isCaptchaShown(t.captchaPanel) && img.getImage() != null);
		Image before = img.getImage();
		onEdt(() -> img.fireAction());
		waitUntil(() -> img.getImage() != before);
		fill("13800138000", "zhang123", drawnCaptcha(null));
		pressLogin();
		waitForView(MainForm.class);
	}

	@Test
	public void savedAccountComesBackWithItsPasswordAtNextStartAndCanBeDeleted() throws Exception {
		MainMenuScreen m = logoutToTab(0);
		onEdt(() -> m.tabs[0].rememberCheck.setChecked(true));
		try {
			loginOnAlipayTab("13800138000", "zhang123");
		} finally {
			onEdt(() -> m.tabs[0].rememberCheck.setChecked(false));
		}
		logout();
		AlipayLogin a = readOnEdt(() -> new AlipayLogin(m));
		assertEquals("13800138000 zhang123 true", a.accountList.getInputText() + " " + a.passwordField.getText() + " " + a.rememberCheck.isChecked());
		DropDownButton d = a.accountList.getDropDown();
		onEdt(() -> a.passwordField.setText(""));
		pick(d, 0);
		waitUntil(() -> "zhang123".equals(a.passwordField.getText()));
		pick(d, d.getModel().size() - 1);
		assertEquals("您确定要删除所有账号？", answer("是"));
		AlipayLogin emptied = readOnEdt(() -> new AlipayLogin(m));
		assertEquals("", emptied.accountList.getInputText());
		assertNull(emptied.accountList.getDropDown());
		loginOnAlipayTab("13800138000", "zhang123");
	}

	@Test
	public void accessPointIsKeptForNextStartAndWapGoesThroughTheProxySetting() throws Exception {
		MainMenuScreen m = logoutToTab(0);
		InputItem e = m.tabs[0].accessPointChoice;
		try {
			pick(e, 1);
			waitUntil(() -> GlobalStore.getInstance().getAccessPointIndex() == 1);
			assertEquals(Boolean.TRUE, readField(HttpBridgeImpl.class, "useProxy"));
			assertEquals(1, readOnEdt(() -> new AlipayLogin(m)).accessPointChoice.getSelectedIndex());
			loginOnAlipayTab("13800138000", "zhang123");
		} finally {
			logout();
			pick(e, 0);
			waitUntil(() -> GlobalStore.getInstance().getAccessPointIndex() == 0);
		}
		assertEquals(Boolean.FALSE, readField(HttpBridgeImpl.class, "useProxy"));
		loginOnAlipayTab("13800138000", "zhang123");
	}
}
