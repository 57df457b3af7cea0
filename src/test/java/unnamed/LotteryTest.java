package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class LotteryTest {
	static JSONObject user(String id) {
		JSONArray a = server.data.getJSONArray("accounts");
		for (int i = 0;; i++)
			if (a.getJSONObject(i).getString("logonId").equals(id))
				return a.getJSONObject(i);
	}

	static void tapLabelled(Form f, Class<? extends Button> type, String label) {
		for (int i = 0;; i++)
			if (find(f, type, i).getText().equals(label)) {
				Component c = find(f, type, i);
				EventQueue.getInstance().post(() -> c.fireAction());
				return;
			}
	}


	static void tapLottery(MainForm f) throws Exception {
		onEdt(() -> {
			DoubleColorBallScreen.betList.removeAllElements();
			DoubleColorBallScreen.totalBetCount = 0;
			f.tabPane.getTabPanel().getComponentAt(0).requestFocus();
		});
		tapLabelled(f, ImageButton.class, "双色球");
	}

	static DoubleColorBallScreen openLottery(MainForm f) throws Exception {
		tapLottery(f);
		return waitForView(DoubleColorBallScreen.class);
	}

	static void chooseInDialog(int index) throws Exception {
		waitUntil(() -> find(top(), ChoiceList.class, 0) != null);
		onEdt(() -> find(top(), ChoiceList.class, 0).setSelectedIndex(index));
		fire("确定");
	}

	static void openRow(ChoiceBase list, int index) throws Exception {
		onEdt(() -> {
			list.setSelectedIndex(index);
			list.fireAction();
		});
	}

	static MyTicketsPage myTickets() throws Exception {
		openLottery(login("13800138000", "zhang123"));
		fire("我的彩票");
		return waitForView(MyTicketsPage.class);
	}

	@Test
	public void combinationsCountNChooseK() {
		assertEquals(0, Util.combinations(5, 6));
		assertEquals(1, Util.combinations(6, 6));
		assertEquals(7, Util.combinations(7, 6));
		assertEquals(8008, Util.combinations(16, 6));
		assertEquals(3, Util.combinations(3, 1));
	}

	@Test
	public void buyPickedAndRandomBetsWithMultipleAndPayInCashier() throws Exception {
		DoubleColorBallScreen s = openLottery(login("13800138000", "zhang123"));
		MultiSelectList red = DoubleColorBallScreen.getRedList(s), blue = DoubleColorBallScreen.getBlueList(s);
		assertEquals(33, red.getComponentCount());
		assertEquals(16, blue.getComponentCount());
		onEdt(() -> red.randomSelect(5));
		fire("确认投注");
		assertEquals("请选择6-10个红球", closeDialog());
		onEdt(() -> red.randomSelect(7));
		fire("确认投注");
		assertEquals("请选择1-10个蓝球", closeDialog());
		onEdt(() -> blue.randomSelect(2));
		fire("确认投注");
		assertTrue(text(waitForView(DoubleColorBallPage.class)).contains("14注\n金额\n28元"));
		fire("继续选号");
		waitForView(DoubleColorBallScreen.class);
		tapLabelled(s, Button.class, "机选多注");
		chooseInDialog(2);
		DoubleColorBallPage p = waitForView(DoubleColorBallPage.class);
		assertEquals(4, DoubleColorBallPage.getTicketList(p).getItems().size());
		openRow(DoubleColorBallPage.getTicketList(p), 0);
		fire("删除选中");
		waitUntil(() -> text(p).contains("3注\n金额\n6元"));
		assertEquals(3, DoubleColorBallScreen.betList.size());
		EventQueue.getInstance().post(() -> DoubleColorBallPage.getMultipleSelector(p).fireAction());
		chooseInDialog(1);
		waitUntil(() -> text(p).contains("6注\n金额\n12元"));
		BigDecimal before = new BigDecimal(user("13800138000").getString("balance"));
		fire("确认投注");
		waitForView(AlipayCashierForm.class);
		setText(0, "pay888888");
		fire("付款");
		assertEquals("付款成功！", closeDialog());
		waitForView(MainForm.class);
		assertEquals(before.subtract(new BigDecimal("12")), new BigDecimal(user("13800138000").getString("balance")));
		JSONArray orders = user("13800138000").getJSONArray("lotteryOrders");
		JSONObject o = orders.getJSONObject(orders.length() - 1);
		assertEquals("出票成功 12.00 3 2", o.getString("orderStatus") + " " + o.getString("totalFee") + " " + o.getString("totalStake") + " " + o.getString("multi"));
		onEdt(() -> DoubleColorBallScreen.betList.removeAllElements());
		openRow(MyTicketsPage.getRecordList(myTickets()), 1);
		LoadMoreList buy = find(waitForView(LotteryRecordScreen.class), LoadMoreList.class, 0);
		waitUntil(() -> buy.getItems().size() > 0 && buy.getItems().get(0) instanceof OrderDetail);
		onEdt(() -> buy.setSelectedIndex(0));
		fire("打开");
		String t = text(waitForView(BetDetailPage.class));
		assertEquals(3, o.getString("numbers").split(";").length);
		assertTrue(t, t.contains(o.getString("tbOrderId") + "\n") && t.contains(o.getString("numbers") + "\n"));
	}

	@Test
	public void myTicketsListsBuyAndWinRecordsAndOpensBetDetail() throws Exception {
		openRow(MyTicketsPage.getRecordList(myTickets()), 1);
		LotteryRecordScreen r = waitForView(LotteryRecordScreen.class);
		LoadMoreList buy = find(r, LoadMoreList.class, 0);
		assertEquals("LO2026140001", ((OrderDetail) buy.getItems().get(buy.getItems().size() - 1)).tbOrderId);
		onEdt(() -> LotteryRecordScreen.getContainer(r).getTabPanel().getComponentAt(1).requestFocus());
		LoadMoreList win = LotteryRecordScreen.getWinTab(r).list;
		waitUntil(() -> win.getItems().size() > 0 && win.getItems().get(0) instanceof OrderDetail);
		assertTrue(r.commands.contains(LotteryRecordScreen.getWinTab(r).openButton));
		onEdt(() -> win.setSelectedIndex(0));
		fire("打开");
		String t = text(waitForView(BetDetailPage.class));
		assertTrue(t, t.contains("LO2026140001\n") && t.contains("03,08,12,19,26,31|07\n") && t.contains("已中奖\n"));
	}

	@Test
	public void identityInfoEditedAfterSecurityAnswer() throws Exception {
		start();
		JSONObject saved = new JSONObject(user("13800138000").getJSONObject("identity").toString());
		try {
			openRow(MyTicketsPage.getRecordList(myTickets()), 0);
			assertTrue(text(waitForView(PersonalInfoViewPage.class)).contains("张三\n"));
			fire("修改");
			waitForView(SecurityAnswerPage.class);
			fire("下一步");
			assertEquals("密码问题答案", closeDialog());
			setText(0, "北京");
			fire("下一步");
			assertEquals("密码问题答案不正确，请重新输入。", closeDialog());
			setText(0, "杭州");
			fire("下一步");
			waitForView(PersonalInfoPage.class);
			fire("确定");
			assertEquals("真实姓名不可为空", closeDialog());
			String[] v = { "张三", "330102198001011234", "13800138009" };
			for (int i = 0; i < 3; i++)
				setText(i, v[i]);
			fire("确定");
			assertEquals("密码问题答案不能为空。", closeDialog());
			setText(3, "杭州");
			fire("确定");
			assertEquals("个人身份信息保存成功。", closeDialog());
			assertTrue(text(waitForView(PersonalInfoViewPage.class)).contains("13800138009\n"));
		} finally {
			synchronized (server) {
				user("13800138000").put("identity", saved);
			}
		}
	}

	@Test
	public void noIdentityLeadsToInfoPageAndNoIssueOnSaleToMyTickets() throws Exception {
		start();
		JSONObject lottery = server.data.getJSONObject("lottery");
		long closeAt = lottery.getLong("closeAt");
		try {
			user("wangwu@example.com").remove("identity");
			MainForm f = loginAs("wangwu@example.com", "wang1234");
			tapLabelled(openLottery(f), Button.class, "机选多注");
			chooseInDialog(0);
			waitForView(DoubleColorBallPage.class);
			fire("确认投注");
			assertEquals("购买彩票需要您先填写个人身份信息。", closeDialog());
			waitForView(PersonalInfoPage.class);
			lottery.put("closeAt", System.currentTimeMillis() - 1000);
			tapLottery(login(null, null));
			assertEquals("当前没有在售的双色球期次，请稍后再来。", closeDialog());
			openRow(MyTicketsPage.getRecordList(waitForView(MyTicketsPage.class)), 0);
			assertEquals("购买彩票需要您先填写个人身份信息。", closeDialog());
			waitForView(PersonalInfoPage.class);
		} finally {
			lottery.put("closeAt", closeAt);
			onEdt(() -> DoubleColorBallScreen.betList.removeAllElements());
			loginAs("13800138000", "zhang123");
		}
	}
}
