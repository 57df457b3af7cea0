package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class AccountJobsTest {
	static JSONObject user(String id) {
		JSONArray a = server.data.getJSONArray("accounts");
		for (int i = 0;; i++)
			if (a.getJSONObject(i).getString("logonId").equals(id))
				return a.getJSONObject(i);
	}

	static BigDecimal balance() {
		return new BigDecimal(user("13800138000").getString("balance"));
	}

	static AccountPanel openAccount(MainForm f) throws Exception {
		waitUntil(() -> Display.getInstance().dialogs.isEmpty());
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(0).requestFocus());
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(2).requestFocus());
		waitUntil(() -> f.tabPane.getSelectedIndex() == 2);
		return (AccountPanel) f.tabPane.getComponentAt(2);
	}


	static void openAccountItem(AccountPanel p, int i) throws Exception {
		onEdt(() -> find(p, FramedButton.class, i).fireAction());
	}

	static ChoiceList billTab(BillFrame b, int tab) throws Exception {
		onEdt(() -> b.tabs.getTabPanel().getComponentAt(tab).requestFocus());
		waitUntil(() -> b.tabs.getSelectedIndex() == tab);
		ChoiceList l = ((AbstractBillPanel) b.tabs.getComponentAt(tab)).billList;
		waitUntil(() -> l.getItems().size() > 0);
		return l;
	}

	@Test
	public void balanceTabShowsAccountAndQueriesAgainOnlyWhenStale() throws Exception {
		MainForm f = login("13800138000", "zhang123");
		BaseForm.session.setFlag(1, true);
		AccountPanel p = openAccount(f);
		BigDecimal before = balance();
		waitUntil(() -> !BaseForm.session.needsRefresh(1));
		String s = text(p), coupon = user("13800138000").getString("coupon");
		assertTrue(s, s.contains("可用余额：\n" + before + "元") && s.contains("真实姓名：\n张三\n账户名：\n13800138000") && s.contains("集分宝：\n500个") && s.contains("绑定手机：\n138****8000"));
		assertTrue(s, coupon.equals("0.00") || s.contains("可用红包：\n" + coupon + "元"));
		synchronized (server) {
			user("13800138000").put("balance", balance().add(BigDecimal.ONE).toPlainString());
		}
		try {
			openAccount(f);
			assertTrue(text(p).contains("可用余额：\n" + before + "元"));
			BaseForm.session.setFlag(1, true);
			openAccount(f);
			waitUntil(() -> text(p).contains("可用余额：\n" + before.add(BigDecimal.ONE) + "元"));
		} finally {
			synchronized (server) {
				user("13800138000").put("balance", balance().subtract(BigDecimal.ONE).toPlainString());
			}
			BaseForm.session.setFlag(1, true);
		}
	}

	@Test
	public void balanceHidesZeroPointsAndRedPacketAndSaysNoBoundPhone() throws Exception {
		try {
			AccountPanel p = openAccount(loginAs("wangwu@example.com", "wang1234"));
			String bal = user("wangwu@example.com").getString("balance");
			waitUntil(() -> text(p).contains("可用余额：\n" + bal + "元"));
			String s = text(p);
			assertTrue(s, s.contains("真实姓名：\n王五") && s.contains("绑定手机：\n无绑定"));
			assertFalse(s, s.contains("集分宝") || s.contains("可用红包"));
		} finally {
			loginAs("13800138000", "zhang123");
		}
	}

	@Test
	public void rechargeByKatongCardWithPayPasswordGrowsBalance() throws Exception {
		AccountPanel p = openAccount(login("13800138000", "zhang123"));
		BigDecimal before = balance();
		openAccountItem(p, 0);
		AccountTopUpForm form = waitForView(AccountTopUpForm.class);
		waitUntil(() -> find(form, InputItem.class, 0) != null);
		assertEquals("招商银行（尾号1234）", find(form, InputItem.class, 0).getSelectedItem().toString());
		fire("确定");
		assertEquals("付款金额不能为空。", closeDialog());
		setText(0, "0");
		fire("确定");
		assertEquals("金额必须是大于0的正数！", closeDialog());
		type(0, "12.5");
		setText(1, "12345");
		fire("确定");
		assertEquals("支付密码只能由6~20个字符或数字组成。", closeDialog());
		setText(1, "pay000000");
		fire("确定");
		assertEquals("支付密码不正确，请重新输入。", closeDialog());
		setText(1, "pay888888");
		fire("确定");
		assertEquals("充值成功，12.50元已转入您的支付宝账户。", closeDialog());
		waitForView(MainForm.class);
		assertEquals(before.add(new BigDecimal("12.50")), balance());
		waitUntil(() -> text(p).contains("可用余额：\n" + balance() + "元"));
	}

	@Test
	public void withdrawToChosenBankCardDropsBalance() throws Exception {
		AccountPanel p = openAccount(login("13800138000", "zhang123"));
		BigDecimal before = balance();
		openAccountItem(p, 1);
		WithdrawForm form = waitForView(WithdrawForm.class);
		assertTrue(text(form).contains(before + "元"));
		onEdt(() -> find(form, InputItem.class, 0).setSelectedIndex(1));
		setText(0, "7.5");
		setText(1, "pay888888");
		fire("确定");
		assertEquals("提现申请已提交，7.50元预计1~2个工作日到账。", closeDialog());
		waitForView(MainForm.class);
		assertEquals(before.subtract(new BigDecimal("7.50")), balance());
		JSONArray t = user("13800138000").getJSONArray("trans");
		assertEquals("提现到中国建设银行尾号9876", t.getJSONObject(t.length() - 1).getString("memo"));
		waitUntil(() -> text(p).contains("可用余额：\n" + balance() + "元"));
	}

	@Test
	public void statementTabsListIncomeAndExpensePageOnAndOpenDetail() throws Exception {
		MainForm f = login("13800138000", "zhang123");
		String day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86400000L));
		synchronized (server) {
			for (int i = 0; i < 12; i++)
				user("13800138000").getJSONArray("trans").put(new JSONObject().put("id", "INCOME-" + i).put("type", "测试收入").put("money", "1.00")
						.put("inst", "测试").put("memo", "测试" + i).put("time", day));
		}
		try {
			openAccountItem(openAccount(f), 2);
			BillFrame b = waitForView(BillFrame.class);
			ChoiceList all = billTab(b, 0);
			assertEquals(10, all.getItems().size());
			assertEquals("更多", all.rowItem(10));
			onEdt(() -> {
				all.setSelectedIndex(10);
				all.fireAction();
			});
			waitUntil(() -> all.getItems().size() > 10);
			ChoiceList in = billTab(b, 1), out = billTab(b, 2);
			for (int i = 0; i < in.getItems().size(); i++)
				assertEquals("收入", ((TransItem) in.getItems().get(i)).direction);
			for (int i = 0; i < out.getItems().size(); i++)
				assertEquals("支出", ((TransItem) out.getItems().get(i)).direction);
			TransItem row = (TransItem) out.getItems().get(0);
			onEdt(() -> {
				out.setSelectedIndex(0);
				out.fireAction();
			});
			RecordListForm r = waitForView(RecordListForm.class);
			assertTrue(text(r), text(r).contains(row.transLogId) && text(r).contains(row.money + "元") && text(r).contains(row.transMemo));
			fire("返回");
			waitForView(BillFrame.class);
			fire("返回");
			waitForView(MainForm.class);
		} finally {
			synchronized (server) {
				JSONArray a = user("13800138000").getJSONArray("trans");
				for (int i = a.length() - 1; i >= 0; i--)
					if (a.getJSONObject(i).optString("id").startsWith("INCOME-"))
						a.remove(i);
			}
		}
	}

	@Test
	public void passwordSettingsChangesLoginPasswordUsedAtNextLogin() throws Exception {
		openAccountItem(openAccount(login("13800138000", "zhang123")), 3);
		PasswordSettingsScreen s = waitForView(PasswordSettingsScreen.class);
		onEdt(() -> find(s, ToggleButton.class, 0).fireAction());
		assertEquals(0, find(s, TextField.class, 1).constraint);
		fire("确定");
		assertEquals("登录密码不能为空。", closeDialog());
		setText(0, "wrong123");
		setText(1, "zhang456");
		fire("确定");
		assertEquals("当前登录密码不正确。", closeDialog());
		setText(0, "zhang123");
		fire("确定");
		try {
			assertEquals("登录密码修改成功，请使用新密码登录。", closeDialog());
			waitForView(MainForm.class);
			fire("切换账户");
			waitUntil(() -> top() instanceof ConfirmDialog);
			fire("是");
			waitForView(MainMenuScreen.class);
			loginAs("13800138000", "zhang456");
		} finally {
			synchronized (server) {
				user("13800138000").put("loginPassword", "zhang123");
			}
		}
	}
}
