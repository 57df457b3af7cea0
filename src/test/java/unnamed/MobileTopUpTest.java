package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import com.alipay.storage.RechargeHistory;
import java.math.BigDecimal;
import org.json.JSONObject;
import org.junit.Test;

public class MobileTopUpTest {
	static JSONObject user(String id) {
		for (int i = 0;; i++)
			if (server.data.getJSONArray("accounts").getJSONObject(i).getString("logonId").equals(id))
				return server.data.getJSONArray("accounts").getJSONObject(i);
	}

	static void post(Runnable r) {
		EventQueue.getInstance().post(r);
	}

	static PreDepositScreen topUp(String user, String pwd, String number) throws Exception {
		start();
		openApp(loginAs(user, pwd), "手机充值");
		waitForView(MobileTopUpPage.class);
		setText(0, number);
		fire("确定");
		return waitForView(PreDepositScreen.class);
	}

	@Test
	public void rechargeByBalanceAfterCarrierChangeShowsTradeAndKeepsNumber() throws Exception {
		openApp(login("13800138000", "zhang123"), "手机充值");
		waitForView(MobileTopUpPage.class);
		setText(0, "1390000111");
		fire("确定");
		assertEquals("您输入的手机号码不合法。", closeDialog());
		setText(0, "13900001111");
		fire("确定");
		PreDepositScreen p = waitForView(PreDepositScreen.class);
		assertTrue(text(p), text(p).contains("13900001111\n") && text(p).contains("50元 (售价：49.75元)\n100元 (售价：99.50元)\n更多面额"));
		assertEquals("广东", PreDepositScreen.getLocaleField(p).getValue());
		assertTrue(RechargeHistory.getInstance().getRecords().contains("13900001111"));
		onEdt(() -> PreDepositScreen.getCarrierField(p).setText("中国联通"));
		onEdt(() -> p.submit());
		waitUntil(() -> ViewStack.getInstance().getCurrentView() != p && ViewStack.getInstance().getCurrentView() instanceof PreDepositScreen);
		PreDepositScreen p2 = (PreDepositScreen) ViewStack.getInstance().getCurrentView();
		assertEquals("中国联通", PreDepositScreen.getCarrierField(p2).getValue());
		BigDecimal before = new BigDecimal(user("13800138000").getString("balance"));
		post(() -> find(p2, FramedButton.class, 0).fireAction());
		PayRedirect r = waitForView(PayRedirect.class);
		assertTrue(text(r), text(r).contains("充值号码：\n13900001111\n充值面额：\n50元\n应付金额：\n49.75元"));
		setText(0, "pay888888");
		fire("确定");
		assertEquals("付款成功！", closeDialog());
		MainForm f = waitForView(MainForm.class);
		assertEquals(before.subtract(new BigDecimal("49.75")), new BigDecimal(user("13800138000").getString("balance")));
		LoadMoreList list = find(f.pageFor(1), LoadMoreList.class, 0);
		waitUntil(() -> {
			for (int i = 0; i < list.getItems().size(); i++)
				if (list.getItems().get(i) instanceof TradeItem && ((TradeItem) list.getItems().get(i)).goodsName.equals("手机充值 13900001111 50元"))
					return true;
			return false;
		});
	}

	@Test
	public void moreAmountsRefuseSoldOutAndAskBeforeRecharge() throws Exception {
		PreDepositScreen p = topUp("13800138000", "zhang123", "13500002222");
		post(() -> find(p, FramedButton.class, 2).fireAction());
		MorePhoneBillListScreen m = waitForView(MorePhoneBillListScreen.class);
		ChoiceList list = MorePhoneBillListScreen.getAmountList(m);
		assertEquals("200元 (缺货)", list.getItems().get(3));
		post(() -> { list.setSelectedIndex(3); list.fireAction(); });
		assertEquals("您选择的充值额度缺货，请选择其他额度或稍后再试。", closeDialog());
		post(() -> { list.setSelectedIndex(0); list.fireAction(); });
		waitUntil(() -> top() instanceof ConfirmDialog);
		assertEquals("您正在为手机号码13500002222进行充值，充值金额为30元，扣费金额为29.85元,是否进行充值?", find(top(), TextInput.class, 0).getText());
		fire("是");
		PayRedirect r = waitForView(PayRedirect.class);
		assertTrue(text(r), text(r).contains("充值面额：\n30元\n应付金额：\n29.85元"));
		login("13800138000", "zhang123");
		synchronized (server) {
			org.json.JSONArray a = user("13800138000").getJSONArray("trades");
			a.remove(a.length() - 1);
		}
	}

	@Test
	public void recentNumbersAreKeptPerUserAcrossSwitchAccount() throws Exception {
		topUp("13800138000", "zhang123", "18600003333");
		topUp("wangwu@example.com", "wang1234", "18900004444");
		assertFalse(RechargeHistory.getInstance().getRecords().contains("18600003333"));
		assertTrue(RechargeHistory.getInstance().getRecords().contains("18900004444"));
		topUp("13800138000", "zhang123", "13800005555");
		assertTrue(RechargeHistory.getInstance().getRecords().contains("18600003333"));
		assertFalse(RechargeHistory.getInstance().getRecords().contains("18900004444"));
		login("13800138000", "zhang123");
	}

	@Test
	public void phoneBookSearchPicksNumberIntoTopUpPage() throws Exception {
		openApp(login("13800138000", "zhang123"), "手机充值");
		MobileTopUpPage page = waitForView(MobileTopUpPage.class);
		post(() -> find(page, FramedButton.class, 0).fireAction());
		PhoneBookScreen b = waitForView(PhoneBookScreen.class);
		ChoiceList list = PhoneBookScreen.getContactList(b);
		waitUntil(() -> list.getItems().size() == 3);
		onEdt(() -> { b.searchField.setText("Wang"); b.searchField.fire(null, b.searchField.listeners); });
		assertEquals(1, list.getItems().size());
		onEdt(() -> { list.setSelectedIndex(0); list.fireAction(); });
		waitForView(MobileTopUpPage.class);
		assertEquals("15000001111", find(page, TextField.class, 0).getText());
		login("13800138000", "zhang123");
	}
}
