package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.util.concurrent.Callable;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MessagesTest {

	@Test
	public void readingMessagesDropsTheCountOnTheRemindTab() throws Exception {
		login("13800138000", "zhang123");
		int unread = 0, todo = 0;
		synchronized (server) {
			JSONObject u = TradeJobsTest.user();
			u.getJSONArray("messages").put(new JSONObject().put("id", 1313).put("level", "1").put("topic", "测试提醒").put("content", "测试内容")
					.put("type", "system").put("time", "2099-01-01 00:00:00").put("read", false));
			JSONArray m = u.getJSONArray("messages"), t = u.getJSONArray("trades");
			for (int i = 0; i < m.length(); i++)
				unread += m.getJSONObject(i).optBoolean("read") ? 0 : 1;
			for (int i = 0; i < t.length(); i++)
				todo += t.getJSONObject(i).getString("status").matches("WAIT_BUYER_PAY|WAIT_BUYER_CONFIRM_GOODS") ? 1 : 0;
		}
		loginAs("wangwu@example.com", "wang1234");
		MainForm f = loginAs("13800138000", "zhang123");
		Button remind = (Button) f.tabPane.getTabPanel().getComponentAt(3);
		assertEquals(unread, BaseForm.session.getMessageCount());
		assertEquals(todo, BaseForm.session.getTodoCount());
		assertTrue(remind.getText(), remind.getText().endsWith("(" + (unread + todo) + ")"));
		onEdt(() -> remind.requestFocus());
		LoadMoreList list = find(MainForm.getPages(f)[3], LoadMoreList.class, 0);
		waitUntil(() -> list.getItems().get(0) instanceof Message);
		Callable<String[]> firstRow = () -> {
			MessageCell cell = (MessageCell) list.getRenderer().getCellComponent(list, list.getItems().get(0), 0, false);
			return new String[] { cell.titleLabel.getText(), cell.rightBottom.getText() };
		};
		String[] row = readOnEdt(firstRow);
		assertEquals("测试提醒", row[0]);
		assertEquals("未读", row[1]);
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(0).requestFocus());
		assertEquals(0, BaseForm.session.getMessageCount());
		assertEquals("(" + todo + ")", remind.getText());
		assertEquals("已读", readOnEdt(firstRow)[1]);
		assertFalse(TradeJobsTest.user().toString().contains("\"read\":false"));
	}
}
