package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TradeJobsTest {
	static JSONObject user() {
		JSONArray a = server.data.getJSONArray("accounts");
		for (int i = 0;; i++)
			if (a.getJSONObject(i).getString("logonId").equals("13800138000"))
				return a.getJSONObject(i);
	}

	static String addTrade(String no, String status, long ageMs) {
		String t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMs));
		synchronized (server) {
			user().getJSONArray("trades").put(new JSONObject().put("tradeNo", no).put("goodsName", "测试商品" + no).put("amount", "12.30")
					.put("status", status).put("bizType", "trade").put("sellerName", "测试店").put("sellerAccount", "t@example.com").put("time", t));
		}
		return no;
	}

	static LoadMoreList openTradeList(MainForm f) throws Exception {
		BaseForm.session.setFlag(0, true);
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(f.tabPane.getSelectedIndex() == 1 ? 0 : 1).requestFocus());
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(1).requestFocus());
		LoadMoreList list = find(f.pageFor(1), LoadMoreList.class, 0);
		waitUntil(() -> !BaseForm.session.needsRefresh(0));
		return list;
	}

	static TradeItem findTrade(LoadMoreList list, String no) {
		for (int i = 0; i < list.getItems().size(); i++)
			if (list.getItems().get(i) instanceof TradeItem && ((TradeItem) list.getItems().get(i)).tradeNo.equals(no))
				return (TradeItem) list.getItems().get(i);
		return null;
	}

	static void open(LoadMoreList list, Object item) throws Exception {
		onEdt(() -> {
			for (int i = 0; i < list.getItems().size(); i++)
				if (list.getItems().get(i).equals(item))
					list.setSelectedIndex(i);
			list.fireAction();
		});
	}

	@Test
	public void tradeListShowsBuyerRowsAndLoadsNextPageWithMore() throws Exception {
		MainForm f = login("13800138000", "zhang123");
		for (int i = 0; i < 12; i++)
			addTrade("PAGE-" + i, "TRADE_FINISHED", (20 * 24 + i) * 3600000L);
		try {
			LoadMoreList list = openTradeList(f);
			int n = list.getItems().size();
			assertEquals("更多", list.getItems().get(n - 1));
			assertEquals(11, n);
			String amount = readOnEdt(() -> ((TradeCell) list.getRenderer().getCellComponent(list, list.getItems().get(0), 0, false)).rightTop.getText());
			assertTrue(amount, amount.startsWith("- "));
			open(list, "更多");
			waitUntil(() -> findTrade(list, "PAGE-11") != null || list.getItems().size() > 20);
			assertTrue(list.getItems().size() > n);
			assertEquals(list.getItems().size() > 20, "更多".equals(list.getItems().get(list.getItems().size() - 1)));
		} finally {
			synchronized (server) {
				JSONArray a = user().getJSONArray("trades");
				for (int i = a.length() - 1; i >= 0; i--)
					if (a.getJSONObject(i).getString("tradeNo").startsWith("PAGE-"))
						a.remove(i);
			}
			BaseForm.session.setFlag(0, true);
		}
	}

	@Test
	public void paidTradeShowsDetailAndLogistics() throws Exception {
		LoadMoreList list = openTradeList(login("13800138000", "zhang123"));
		open(list, findTrade(list, "2026120300003"));
		TransactionFrame t = waitForView(TransactionFrame.class);
		String s = text(t);
		assertTrue(s, s.contains("书香书店") && s.contains("交易成功") && s.contains("申通快递") && s.contains("ST9876543210"));
		assertFalse(s.contains("确认收货"));
		fire("返回");
		waitForView(MainForm.class);
	}

	@Test
	public void peerPayTradeShowsPeerPayDetail() throws Exception {
		LoadMoreList list = openTradeList(login("13800138000", "zhang123"));
		open(list, findTrade(list, "2026112900004"));
		waitUntil(() -> text(top()).contains("帮我付一下相机的钱"));
		assertTrue(text(top()).contains("相机专卖店"));
		fire("返回");
		waitForView(MainForm.class);
	}

	@Test
	public void waitingTradePaidThroughCashierWithPayPassword() throws Exception {
		String no = addTrade("PAY-" + System.nanoTime(), "WAIT_BUYER_PAY", -60000);
		LoadMoreList list = openTradeList(login("13800138000", "zhang123"));
		BigDecimal before = new BigDecimal(user().getString("balance"));
		open(list, findTrade(list, no));
		waitForView(AlipayCashierForm.class);
		fire("付款");
		assertEquals("支付密码不能为空", closeDialog());
		setText(0, "pay000000");
		fire("付款");
		assertEquals("支付密码不正确，请重新输入。", closeDialog());
		setText(0, "pay888888");
		fire("付款");
		assertEquals("付款成功！", closeDialog());
		waitUntil(() -> findTrade(list, no) != null && "WAIT_BUYER_CONFIRM_GOODS".equals(findTrade(list, no).tradeStatus));
		assertTrue(top() instanceof MainForm);
		assertEquals(before.subtract(new BigDecimal("12.30")), new BigDecimal(user().getString("balance")));
	}

	@Test
	public void confirmReceiptWithPayPasswordFinishesTrade() throws Exception {
		String no = addTrade("CONF-" + System.nanoTime(), "WAIT_BUYER_CONFIRM_GOODS", -60000);
		LoadMoreList list = openTradeList(login("13800138000", "zhang123"));
		int todo = BaseForm.session.getTodoCount();
		open(list, findTrade(list, no));
		TransactionFrame t = waitForView(TransactionFrame.class);
		onEdt(() -> find(t, FramedButton.class, 0).fireAction());
		waitForView(ConfirmReceiptForm.class);
		fire("确定");
		assertEquals("支付密码不能为空！", closeDialog());
		setText(0, "pay88");
		fire("确定");
		assertEquals("支付密码只能由6~20个字符或数字组成！", closeDialog());
		setText(0, "pay888888");
		fire("确定");
		assertEquals("确认收货成功，货款12.30元已支付给卖家。", closeDialog());
		waitUntil(() -> findTrade(list, no) != null && "TRADE_FINISHED".equals(findTrade(list, no).tradeStatus));
		assertTrue(top() instanceof MainForm);
		assertEquals(todo - 1, BaseForm.session.getTodoCount());
	}
}
