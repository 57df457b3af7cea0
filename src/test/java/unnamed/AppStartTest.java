package unnamed;

import static org.junit.Assert.*;

import com.alipay.midlet.AccessPoints;
import org.junit.Test;

public class AppStartTest {
	@Test
	public void startsWithHandshakeAndShowsLoginScreen() throws Exception {
		AppHarness.start();
		MainMenuScreen menu = (MainMenuScreen) ViewStack.getInstance().getStack().elementAt(0);
		assertTrue(BaseJob.encryptionEnabled);
		assertEquals(AccessPoints.names[1], menu.tabs[0].accessPointChoice.getItems().get(1));
		final Object[] got = new Object[1];
		QueryBalanceJob job = new QueryBalanceJob();
		job.setOwner((EventListener) o -> got[0] = o);
		HttpWorker.getInstance().submit(job);
		AppHarness.waitUntil(() -> got[0] != null);
		assertTrue(job.getMessage(), job.isReady());
	}

	@Test
	public void withoutAHandshakeNoJobGoesOutInPlainAndTheHandshakeIsSentAgain() throws Exception {
		AppHarness.logout();
		BaseJob.encryptionEnabled = false; // as after a failed handshake
		final Object[] got = new Object[1];
		QueryBalanceJob job = new QueryBalanceJob();
		job.setOwner((EventListener) o -> got[0] = o);
		HttpWorker.getInstance().submit(job);
		AppHarness.waitUntil(() -> got[0] != null);
		assertFalse(job.isReady());
		assertEquals("正在建立安全连接，请稍后重试。", job.getMessage());
		AppHarness.waitUntil(() -> BaseJob.encryptionEnabled);
	}
}
