package unnamed;

import com.alipay.midlet.AlipayClientMidlet;
import com.alipay.storage.GlobalStore;
import java.io.IOException;
import java.util.Vector;

public final class HttpWorker implements Runnable {
	public static HttpConnector connector;
	private static HttpWorker instance;
	private final Vector queue = new Vector();

	public static void init() {
		GlobalStore g = GlobalStore.getInstance();
		if (g.getImei() == null) {
			g.setImei(String.valueOf(100000000000000L + System.currentTimeMillis() % 900000000000000L));
			g.setImsi("4600" + (System.currentTimeMillis() % 100000000000L));
		}
		String url = AlipayClientMidlet.setting("Alipay-Gateway-URL", "http://127.0.0.1:8089/gateway");
		BaseJob.appConfig = new ClientIdentity(url);
		BaseJob.deviceInfo = new ClientInfo(g.getImei(), g.getImsi(), AlipayClientMidlet.setting("MIDlet-Version", "1.0.0"));
		BaseJob.cryptor = new SessionCipher(null);
		connector = new HttpBridgeImpl();
	}

	public static synchronized HttpWorker getInstance() {
		if (instance == null) {
			instance = new HttpWorker();
			Thread t = new Thread(instance, "HttpWorker");
			t.setDaemon(true);
			t.start();
		}
		return instance;
	}

	public void submit(HttpTask task) {
		synchronized (queue) {
			queue.addElement(task);
			queue.notify();
		}
	}

	public static void clearCookies() {
		connector.clearCookies();
	}

	public void run() {
		while (true) {
			HttpTask task;
			synchronized (queue) {
				while (queue.isEmpty())
					try {
						queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				task = (HttpTask) queue.elementAt(0);
				queue.removeElementAt(0);
			}
			execute(task);
		}
	}

	static void execute(HttpTask task) {
		TaskExecutor ex = EventSource.executor;
		if (ex != null)
			ex.showProgress(task.getLoadingText(), true);
		task.setFailure(null);
		try {
			// no job goes out unencrypted: without a session key the job fails and the handshake is sent again
			if (task instanceof BaseJob && !(task instanceof HandsShakeJob) && !BaseJob.encryptionEnabled) {
				AlipayClientMidlet.instance.handshake();
				throw new IOException("正在建立安全连接，请稍后重试。");
			}
			byte[] body = task.isGet() ? null : task.buildBody();
			HttpResponse r = null;
			try {
				r = body == null ? connector.get(task.getUrl()) : connector.post(task.getUrl(), body);
			} catch (Exception e) {
				AppLog.logError("HttpWorker", task + " transport: " + e);
			}
			if (r == null && task.isGet())
				throw new IOException("网络异常，无法获取数据。");
			task.handleResponse(r);
		} catch (Throwable e) {
			AppLog.logError("HttpWorker", task + " failed: " + e);
			task.setFailure(e.getMessage() != null ? e.getMessage() : e.toString());
			task.notifyFinished(task);
		} finally {
			if (ex != null)
				ex.hideProgress();
		}
	}
}
