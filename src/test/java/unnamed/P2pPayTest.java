package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;
import static unnamed.MobileTopUpTest.user;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class P2pPayTest {
	static BigDecimal balance(String id) {
		return new BigDecimal(user(id).getString("balance"));
	}

	static JSONObject last(String id, String list) {
		JSONArray a = user(id).getJSONArray(list);
		return a.getJSONObject(a.length() - 1);
	}

	static void submitPayment(String account, String amount, String reason, String pwd) throws Exception {
		setText(0, account);
		setText(1, amount);
		setText(2, reason);
		setText(3, pwd);
		fire("确定");
	}

	@Test
	public void payAnotherUserMovesMoneyAndAddsPayeeAsContact() throws Exception {
		synchronized (server) {
			JSONArray c = user("13800138000").getJSONArray("contacts");
			for (int i = c.length() - 1; i >= 0; i--)
				if (c.getJSONObject(i).getString("account").equals("wangwu@example.com"))
					c.remove(i);
		}
		openApp(login("13800138000", "zhang123"), "我要付款");
		waitForView(P2pPrePayScreen.class);
		submitPayment("wangwu@example.com", "", "", "");
		assertEquals("付款金额不能为空。", closeDialog());
		submitPayment("wangwu@example.com", "0", "", "");
		assertEquals("金额必须是大于0的正数！", closeDialog());
		submitPayment("wangwu@example.com", "12.5", "", "");
		assertEquals("付款理由不能为空。", closeDialog());
		submitPayment("wangwu@example.com", "12.5", "午饭", "");
		assertEquals("支付密码不能为空", closeDialog());
		BigDecimal payer = balance("13800138000"), payee = balance("wangwu@example.com");
		submitPayment("wangwu@example.com", "12.5", "午饭", "pay888888");
		assertEquals("付款成功，已向wangwu@example.com付款12.50元。", closeDialog());
		waitUntil(() -> top() instanceof ConfirmDialog);
		Form q = top();
		assertEquals("是否将wangwu@example.com添加为联系人？", find(q, TextInput.class, 0).getText());
		fire("是");
		waitUntil(() -> top() != q);
		assertEquals("添加联系人成功。", closeDialog());
		waitForView(MainForm.class);
		assertEquals(payer.subtract(new BigDecimal("12.50")), balance("13800138000"));
		assertEquals(payee.add(new BigDecimal("12.50")), balance("wangwu@example.com"));
		assertEquals("付款给wangwu@example.com：午饭", last("13800138000", "trades").getString("goodsName"));
		assertEquals("TRADE_FINISHED", last("13800138000", "trades").getString("status"));
		assertEquals("-12.50", last("13800138000", "trans").getString("money"));
		assertEquals("转账收入", last("wangwu@example.com", "trans").getString("type"));
		assertEquals("王五", last("13800138000", "contacts").getString("name"));
	}

	@Test
	public void payingSelfIsRefusedAndAContactIsNotOfferedAgain() throws Exception {
		openApp(login("13800138000", "zhang123"), "我要付款");
		P2pPrePayScreen s = waitForView(P2pPrePayScreen.class);
		submitPayment("13800138000", "1", "test", "pay888888");
		assertEquals("不能向自己的账户付款。", closeDialog());
		assertSame(s, ViewStack.getInstance().getCurrentView());
		submitPayment("lisi@example.com", "1", "test", "pay888888");
		assertEquals("付款成功，已向lisi@example.com付款1.00元。", closeDialog());
		waitForView(MainForm.class);
		assertFalse(top() instanceof ConfirmDialog);
	}
}
