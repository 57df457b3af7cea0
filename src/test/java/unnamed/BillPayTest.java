package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class BillPayTest {
	static JSONObject user() {
		JSONArray a = server.data.getJSONArray("accounts");
		for (int i = 0;; i++)
			if (a.getJSONObject(i).getString("logonId").equals("13800138000"))
				return a.getJSONObject(i);
	}

	static BigDecimal balance() {
		return new BigDecimal(user().getString("balance"));
	}

	static void dropTrades(String bizType) {
		synchronized (server) {
			JSONArray a = user().getJSONArray("trades");
			for (int i = a.length() - 1; i >= 0; i--)
				if (a.getJSONObject(i).getString("bizType").equals(bizType))
					a.remove(i);
		}
	}

	@After
	public void dropBillTrades() {
		dropTrades("puc");
	}

	static void pick(Field f, int i) throws Exception {
		onEdt(() -> { f.setSelectedIndex(i); f.fire(null, f.listeners); });
	}

	static ChargeInputContainer queryByBarCode(MainForm f, String label, String key) throws Exception {
		openApp(f, label);
		ChargeInputContainer c = waitForView(ChargeInputContainer.class);
		waitUntil(() -> find(c, TextField.class, 0) != null);
		pick(find(c, InputItem.class, 2), 1);
		assertEquals("条形码", find(c, TextField.class, 0).getLabel());
		setText(0, key);
		fire("确定");
		return c;
	}

	@Test
	public void billInfoWithoutASpaceIsStillRead() throws Exception {
		initEmulator();
		PucPayChargeBillsJob bills = new PucPayChargeBillsJob("water", "杭州", "{}");
		JSONObject list = new JSONObject().put("selected", "0").put("lists", new JSONArray().put(new JSONObject().put("billId", "b1").put("info", "56.30元")));
		bills.onSuccess(new JsonObject(new JSONObject().put("billId", "b1").put("content", list.toString()).toString()));
		assertArrayEquals(new String[] { "56.30元", "" }, (String[]) bills.getBillOptions()[0]);
	}

	@Test
	public void severalBillsPickOneThenTheLastOneGoesStraightToPayByKatong() throws Exception {
		MainForm f = login("13800138000", "zhang123");
		BigDecimal before = balance();
		queryByBarCode(f, "水费", "100002");
		ArrearsSelectForm a = waitForView(ArrearsSelectForm.class);
		ChoiceList list = find(a, ChoiceList.class, 0);
		assertArrayEquals(new String[] { "51.70元", "2026年11月" }, (String[]) list.getItems().get(1));
		onEdt(() -> { list.setSelectedIndex(1); list.fireAction(); });
		BillPayConfirmForm p = waitForView(BillPayConfirmForm.class);
		assertTrue(text(p), text(p).contains("缴费地区：\n杭州\n缴费单位：\n杭州市水业集团\n户名：\n李*\n缴费金额：\n51.70元"));
		setText(0, "pay888888");
		fire("确定");
		assertEquals("缴费成功，已支付51.70元。", closeDialog());
		waitForView(MainForm.class);
		assertEquals(before.subtract(new BigDecimal("51.70")), balance());
		LoadMoreList trades = find(f.pageFor(1), LoadMoreList.class, 0);
		waitUntil(() -> trades.getItems().size() > 0 && trades.getItems().get(0) instanceof TradeItem
				&& ((TradeItem) trades.getItems().get(0)).goodsName.equals("杭州市水业集团 2026年11月账单"));
		queryByBarCode(f, "水费", "100002");
		p = waitForView(BillPayConfirmForm.class);
		assertTrue(text(p), text(p).contains("缴费金额：\n48.20元"));
		pick(find(p, InputItem.class, 0), 1);
		setText(0, "pay888888");
		fire("确定");
		assertEquals("缴费成功，已支付48.20元。", closeDialog());
		waitForView(MainForm.class);
		assertEquals(before.subtract(new BigDecimal("51.70")), balance());
		queryByBarCode(f, "水费", "100002");
		assertEquals("该用户当前没有欠费账单。", closeDialog());
		login("13800138000", "zhang123");
	}

	@Test
	public void broadbandNumberPastIntRangeIsTypedAndItsBillPaid() throws Exception {
		openApp(login("13800138000", "zhang123"), "固话/宽带费");
		ChargeInputContainer c = waitForView(ChargeInputContainer.class);
		waitUntil(() -> find(c, TextField.class, 0) != null);
		type(0, "0571-88888888");
		assertEquals("057188888888", find(c, TextField.class, 0).getText());
		fire("确定");
		BillPayConfirmForm p = waitForView(BillPayConfirmForm.class);
		assertTrue(text(p), text(p).contains("缴费金额：\n99.00元"));
		setText(0, "pay888888");
		fire("确定");
		assertEquals("缴费成功，已支付99.00元。", closeDialog());
		waitForView(MainForm.class);
	}

	@Test
	public void inputScreenChecksFieldsAgreementCityAndClosesOnFailure() throws Exception {
		openApp(login("13800138000", "zhang123"), "电费");
		ChargeInputContainer c = waitForView(ChargeInputContainer.class);
		waitUntil(() -> find(c, TextField.class, 0) != null);
		assertEquals("缴电费", c.getTitle());
		assertEquals("按用户编号", find(c, InputItem.class, 2).getValue().toString());
		fire("确定");
		assertEquals("用户编号不能为空，请您重新输入。", closeDialog());
		setText(0, "300001");
		onEdt(() -> find(c, CheckBox.class, 0).fireAction());
		fire("确定");
		assertEquals("须同意服务协议才能进行后续操作。", closeDialog());
		EventQueue.getInstance().post(() -> find(c, LinkButton.class, 0).fireAction());
		waitUntil(() -> top() instanceof ConfirmDialog);
		assertEquals("打开浏览器会导致客户端退出，您是否要继续打开？", find(top(), TextInput.class, 0).getText());
		fire("否");
		pick(find(c, InputItem.class, 0), 1);
		waitUntil(() -> "上海市电力公司".equals(find(c, InputItem.class, 1).getValue()));
		onEdt(() -> ViewStack.getInstance().push(new ChargeInputContainer("mobile", null)));
		assertEquals("暂不支持该类缴费。", closeDialog());
		waitUntil(() -> ViewStack.getInstance().getCurrentView() == c);
		login("13800138000", "zhang123");
	}
}
