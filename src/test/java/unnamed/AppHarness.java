package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Callable;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

public final class AppHarness {
	private static Common common;
	private static final DeviceEntry DEVICE = new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false);
	public static int port;
	public static gateway.GatewayServer server;
	private static boolean started;

	public static synchronized void initEmulator() throws Exception {
		if (common != null)
			return;
		java.lang.reflect.Field f = Headless.class.getDeclaredField("emulator");
		f.setAccessible(true);
		common = (Common) f.get(new Headless());
		common.initParams(new ArrayList(Arrays.asList("--rms", "memory")), DEVICE, J2SEDevice.class);
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("Alipay-Gateway-URL", "http://127.0.0.1:" + port + "/gateway");
		System.setProperty("Alipay-Wap-Proxy", "127.0.0.1:" + port);
		if (BaseJob.appConfig == null)
			HttpWorker.init();
	}

	public static synchronized void start() throws Exception {
		if (started)
			return;
		initEmulator();
		server = gateway.GatewayServer.start(port);
		String jad = new String(Files.readAllBytes(Paths.get("alipay.jad")), "UTF-8").replace("127.0.0.1:8089", "127.0.0.1:" + port);
		File f = File.createTempFile("alipay", ".jad");
		f.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(jad.getBytes("UTF-8"));
		}
		common.initParams(new ArrayList(Arrays.asList("--appclassloader", "system",
				"com.alipay.midlet.AlipayClientMidlet", "--propertiesjad", f.getPath())), DEVICE, J2SEDevice.class);
		common.initMIDlet(true);
		started = true;
		waitForView(MainMenuScreen.class);
		waitUntil(() -> BaseJob.encryptionEnabled);
	}

	public static MainForm login(String account, String password) throws Exception {
		start();
		if (!LoginJob.isLoggedIn()) {
			final MainMenuScreen menu = (MainMenuScreen) ViewStack.getInstance().getStack().elementAt(0);
			waitUntil(() -> !menu.busy);
			setText(0, account);
			setText(1, password);
			fire("登录");
		} else
			onEdt(() -> {
				while (ViewStack.getInstance().getStack().size() > 2)
					ViewStack.getInstance().pop();
			});
		return waitForView(MainForm.class);
	}

	public static MainForm loginAs(String account, String password) throws Exception {
		MainForm f = login(account, password);
		if (account.equals(SessionStore.getInstance().getUserId()))
			return f;
		fire("切换账户");
		waitUntil(() -> top() instanceof ConfirmDialog);
		fire("是");
		waitForView(MainMenuScreen.class);
		return login(account, password);
	}

	/** Waits for cond, then lets the UI task that made it true run to its end. */
	public static void waitUntil(Callable<Boolean> cond) throws Exception {
		poll(cond);
		onEdt(() -> {});
	}

	static void poll(Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!Boolean.TRUE.equals(cond.call())) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(50);
		}
	}

	public static <T extends View> T waitForView(final Class<T> type) throws Exception {
		waitUntil(() -> type.isInstance(ViewStack.getInstance().getCurrentView()));
		return type.cast(ViewStack.getInstance().getCurrentView());
	}

	public static <T> T find(Component root, Class<T> type, int index) {
		if (type.isInstance(root) && index-- == 0)
			return type.cast(root);
		if (root instanceof Container)
			for (int i = 0; i < ((Container) root).getComponentCount(); i++) {
				Component c = ((Container) root).getComponentAt(i);
				int n = count(c, type);
				if (index < n)
					return find(c, type, index);
				index -= n;
			}
		return null;
	}

	private static int count(Component root, Class<?> type) {
		int n = type.isInstance(root) ? 1 : 0;
		if (root instanceof Container)
			for (int i = 0; i < ((Container) root).getComponentCount(); i++)
				n += count(((Container) root).getComponentAt(i), type);
		return n;
	}

	public static void onEdt(Runnable r) throws Exception {
		final boolean[] done = new boolean[1];
		EventQueue.getInstance().post(() -> {
			try {
				r.run();
			} finally {
				done[0] = true;
			}
		});
		poll(() -> done[0]);
	}

	/** Runs c on the UI thread and hands back its answer: a list's cell is one component that the UI thread also paints every row with. */
	@SuppressWarnings("unchecked")
	public static <T> T readOnEdt(Callable<T> c) throws Exception {
		final Object[] out = new Object[1];
		onEdt(() -> {
			try {
				out[0] = c.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return (T) out[0];
	}

	public static void setText(final int fieldIndex, final String text) throws Exception {
		onEdt(() -> find(top(), TextField.class, fieldIndex).setText(text));
	}

	// Types into a field the way a user does: through the host's edit box the field opens, then 确定.
	public static void type(final int fieldIndex, final String keys) throws Exception {
		TextField f = find(top(), TextField.class, fieldIndex);
		onEdt(() -> f.fireAction());
		javax.microedition.lcdui.Display host = Display.getInstance().getHost();
		waitUntil(() -> host.getCurrent() instanceof javax.microedition.lcdui.TextBox);
		javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) host.getCurrent();
		box.setString(keys);
		f.commandAction(new javax.microedition.lcdui.Command("确定", javax.microedition.lcdui.Command.OK, 1), box);
		onEdt(() -> {});
	}

	public static Form top() {
		Vector v = Display.getInstance().dialogs;
		synchronized (v) {
			for (int i = v.size() - 1; i >= 0; i--)
				if (!(v.elementAt(i) instanceof LoadingDialog))
					return (Form) v.elementAt(i);
		}
		return Display.getInstance().getCurrent();
	}

	public static void fire(String label) {
		Form f = top();
		for (int i = 0; i < f.commands.size(); i++) {
			final Command c = (Command) f.commands.elementAt(i);
			if (label.equals(c.getLabel())) {
				EventQueue.getInstance().post(() -> f.fireCommand(c, new CommandEvent(null, c)));
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + f);
	}

	public static String text(Component c) {
		StringBuilder b = new StringBuilder();
		if (c instanceof Label || c instanceof WrappingLabel || c instanceof TextInput)
			b.append(c instanceof Label ? ((Label) c).getText() : c instanceof WrappingLabel ? ((WrappingLabel) c).getText() : ((TextInput) c).getText()).append('\n');
		if (c instanceof Container)
			for (int i = 0; i < ((Container) c).getComponentCount(); i++)
				b.append(text(((Container) c).getComponentAt(i)));
		return b.toString();
	}

	public static String closeDialog() throws Exception {
		waitUntil(() -> top() instanceof ConfirmDialog);
		Form d = top();
		String s = find(d, TextInput.class, 0).getText();
		fire("确定");
		waitUntil(() -> top() != d);
		return s;
	}

	public static String answer(String button) throws Exception {
		waitUntil(() -> top() instanceof ConfirmDialog);
		Form d = top();
		String s = find(d, TextInput.class, 0).getText();
		fire(button);
		waitUntil(() -> top() != d);
		return s;
	}

	public static MainMenuScreen logout() throws Exception {
		start();
		if (LoginJob.isLoggedIn()) {
			login(null, null);
			fire("切换账户");
			answer("是");
		}
		return waitForView(MainMenuScreen.class);
	}

	public static void openApp(MainForm f, String label) throws Exception {
		onEdt(() -> f.tabPane.getTabPanel().getComponentAt(0).requestFocus());
		for (int i = 0;; i++)
			if (find(f, ImageButton.class, i).getText().equals(label)) {
				ImageButton b = find(f, ImageButton.class, i);
				onEdt(() -> b.fireAction());
				return;
			}
	}
}
