package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.math.BigDecimal;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class VirtualGoodsTest {
	@After
	public void dropVirtualTrades() {
		BillPayTest.dropTrades("virtual");
	}

	static RechargeForm open(String label, String price) throws Exception {
		openApp(login("13800138000", "zhang123"), label);
		RechargeForm r = waitForView(RechargeForm.class);
		waitUntil(() -> text(r).contains(price));
		return r;
	}

	static String items(Field f) {
		String s = "";
		for (int i = 0; i < f.getItems().size(); i++)
			s += f.getItems().get(i) + ";";
		return s;
	}

	static void pay(String memo) throws Exception {
		AlipayCashierForm c = waitForView(AlipayCashierForm.class);
		assertTrue(text(c), text(c).contains(memo));
		setText(0, "pay888888");
		fire("付款");
		assertEquals("付款成功！", closeDialog());
		waitForView(MainForm.class);
	}

	@Test
	public void qqCoinsRefuseEmptyNumberAndSoldOutThenPayThroughCashier() throws Exception {
		RechargeForm r = open("Q币", "售价：10.00元");
		InputItem face = find(r, InputItem.class, 1);
		assertEquals("10个;20个;50个;100个;", items(face));
		BillPayTest.pick(face, 3);
		waitUntil(() -> text(r).contains("缺货"));
		fire("确定");
		assertEquals("账户名不能为空。", closeDialog());
		setText(0, "12345");
		fire("确定");
		assertEquals("您选择的充值额度缺货，请选择其他额度或稍后再试。", closeDialog());
		BillPayTest.pick(face, 2);
		waitUntil(() -> text(r).contains("售价：50.00元"));
		BigDecimal before = BillPayTest.balance();
		fire("确定");
		pay("商品名称：\nQ币 50个（账号12345）\n交易对方：\n虚拟充值中心\n应付金额：\n50.00元");
		assertEquals(before.subtract(new BigDecimal("50.00")), BillPayTest.balance());
	}

	@Test
	public void pointCardSendsChosenSkuAndSecondLevelSection() throws Exception {
		RechargeForm r = open("点卡", "售价：9.50元");
		assertEquals("传奇世界;泡泡堂;", items(find(r, InputItem.class, 2)));
		assertEquals("电信一区;网通一区;", items(find(r, InputItem.class, 3)));
		waitUntil(() -> items(find(r, InputItem.class, 4)).equals("龙城;凤凰城;"));
		BillPayTest.pick(find(r, InputItem.class, 2), 1);
		BillPayTest.pick(find(r, InputItem.class, 3), 1);
		waitUntil(() -> items(find(r, InputItem.class, 4)).equals("紫禁城;"));
		setText(0, "gamer02");
		fire("确定");
		pay("盛大一卡通 10元 泡泡堂 网通一区紫禁城（账号gamer02）\n交易对方：\n虚拟充值中心\n应付金额：\n9.50元");
	}


	static FramedButton campaignRow(MainForm f) throws Exception {
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(0).requestFocus());
		final boolean[] done = new boolean[1];
		CampaignJob j = new CampaignJob(false);
		j.setOwner((EventListener) o -> done[0] = true);
		HttpWorker.getInstance().submit(j);
		waitUntil(() -> done[0]);
		Component c = find(f, PaymentPanel.class, 0).getComponentAt(0);
		return c instanceof FramedButton ? (FramedButton) c : null;
	}

	@Test
	public void campaignRowOpensServiceMenuAndIsGoneOnceTheCampaignIsOver() throws Exception {
		FramedButton row = campaignRow(login("13800138000", "zhang123"));
		assertEquals("参加年终抽奖，赢取红包", row.getText());
		onEdt(() -> row.fireAction());
		CampaignForm m = waitForView(CampaignForm.class);
		assertEquals("年终回馈", m.getTitle());
		assertEquals("参与活动即有机会获得10元红包。", find(m, TextArea.class, 0).getText());
		assertEquals("活动时间：12月1日至12月31日", find(m, TextArea.class, 1).getText());
		waitUntil(() -> find(m, ImageItem.class, 0).getImage() != null);
		assertEquals("活动规则", find(m, LinkButton.class, 0).getText());
		JSONObject c = server.data.getJSONObject("campaign");
		long end = c.getLong("endAt");
		synchronized (server) {
			c.put("endAt", System.currentTimeMillis() - 1);
		}
		try {
			assertNull(campaignRow(loginAs("wangwu@example.com", "wang1234")));
		} finally {
			synchronized (server) {
				c.put("endAt", end);
			}
		}
		assertNotNull(campaignRow(loginAs("13800138000", "zhang123")));
	}
}
