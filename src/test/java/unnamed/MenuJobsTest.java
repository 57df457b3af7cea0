package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppHarness.*;

import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuJobsTest {
	static final Vector<String> hostMessages = new Vector<String>();
	static {
		Message.addListener((level, title, text, e) -> hostMessages.add(text));
	}

	static void setBoxText(int i, String s) throws Exception {
		onEdt(() -> find(top(), TextInput.class, i).setText(s));
	}

	static JSONObject lastFeedback() {
		JSONArray a = server.data.getJSONArray("feedback");
		return a.getJSONObject(a.length() - 1);
	}

	@Test
	public void feedbackNeedsTextAndAValidPhoneWhenLoggedOut() throws Exception {
		login("13800138000", "zhang123");
		fire("用户反馈");
		waitForView(FeedbackScreen.class);
		fire("确定");
		assertEquals("您输入的建议不能为空。", closeDialog());
		setBoxText(0, "转账很方便");
		fire("确定");
		assertEquals("感谢您的宝贵意见，我们会尽快处理。", closeDialog());
		waitForView(MainForm.class);
		assertEquals("转账很方便", lastFeedback().getString("suggestion"));
		assertEquals("error", lastFeedback().getString("proposalType"));
		logout();
		try {
			fire("用户反馈");
			waitForView(FeedbackScreen.class);
			setBoxText(0, "12345");
			setBoxText(1, "希望支持更多银行");
			fire("确定");
			assertEquals("您输入的手机号码不合法。", closeDialog());
			setBoxText(0, "13912345678");
			fire("确定");
			assertEquals("感谢您的宝贵意见，我们会尽快处理。", closeDialog());
			waitForView(MainMenuScreen.class);
			assertEquals("13912345678", lastFeedback().getString("mobileNo"));
		} finally {
			login("13800138000", "zhang123");
		}
	}

	@Test
	public void updateSaysLatestOffersNewVersionOrForcesIt() throws Exception {
		MainForm f = login("13800138000", "zhang123");
		JSONObject v = server.data.getJSONObject("version");
		String current = v.getString("current"), minimum = v.getString("minimum");
		try {
			synchronized (server) {
				v.put("current", BaseJob.deviceInfo.getProductVersion());
			}
			fire("检测更新");
			assertEquals("您使用的已是最新版本。", closeDialog());
			synchronized (server) {
				v.put("current", "9.9.9");
			}
			fire("检测更新");
			assertEquals("发现新版本9.9.9，是否立即下载？", answer("是"));
			assertEquals("打开浏览器会导致客户端退出，您是否要继续打开？", answer("否"));
			assertSame(f, top());
			synchronized (server) {
				v.put("minimum", "9.9.9");
			}
			final Object[] got = new Object[1];
			UpdateJob job = new UpdateJob();
			job.setOwner((EventListener) o -> got[0] = o);
			HttpWorker.getInstance().submit(job);
			waitUntil(() -> got[0] != null);
			assertEquals(203, job.getResultStatus());
			assertEquals("您的客户端版本过低，必须升级后才能使用。", job.getMemo());
			assertEquals(v.getString("downloadURL"), job.getDownloadUrl());
		} finally {
			synchronized (server) {
				v.put("current", current).put("minimum", minimum);
			}
		}
	}

	@Test
	public void viewLogListsTheLoggedLines() throws Exception {
		login("13800138000", "zhang123");
		String marker = "marker " + System.nanoTime();
		AppLog.logInfo("MenuJobsTest", marker);
		fire("查看日志");
		LoadMoreList list = find(waitForView(RecordListForm.class), LoadMoreList.class, 0);
		boolean found = false;
		for (int i = 0; i < list.getItems().size(); i++) {
			found |= ("MenuJobsTest_i:" + marker).equals(list.getItems().get(i));
			assertFalse("answer logged", String.valueOf(list.getItems().get(i)).contains("resultStatus"));
		}
		assertTrue(found);
		fire("返回");
		waitForView(MainForm.class);
	}

	@Test
	public void callReachesTheHostAndExitCanBeCancelled() throws Exception {
		MainForm f = login("13800138000", "zhang123");
		fire("关于");
		waitForView(AboutScreen.class);
		fire("呼叫");
		waitUntil(() -> hostMessages.contains("MIDlet requests that the device handle the following URL: tel:000012345678"));
		fire("返回");
		waitForView(MainForm.class);
		fire("退出");
		assertEquals("您是否要退出客户端？", answer("否"));
		assertSame(f, top());
		assertTrue(LoginJob.isLoggedIn());
	}
}
