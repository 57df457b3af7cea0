package com.alipay.midlet;

import java.security.SecureRandom;
import java.util.Random;
import javax.microedition.midlet.MIDlet;
import unnamed.AppLog;
import unnamed.BaseForm;
import unnamed.BaseJob;
import unnamed.CallbackDispatcher;
import unnamed.ConsoleLogger;
import unnamed.SessionCipher;
import unnamed.EventListener;
import unnamed.Display;
import unnamed.EventSource;
import unnamed.HandsShakeJob;
import unnamed.HttpWorker;
import unnamed.MainMenuScreen;
import unnamed.Resources;
import unnamed.ViewStack;

public final class AlipayClientMidlet extends MIDlet implements EventListener {
	public static AlipayClientMidlet instance;
	public static String channel;
	private String secretKey;
	/** A handshake is on its way: jobs refused meanwhile send no other, whose key would replace this one's */
	private volatile boolean handshaking;

	public static String setting(String name, String dflt) {
		String v = instance != null ? instance.getAppProperty(name) : System.getProperty(name);
		return v != null ? v : dflt;
	}

	protected void startApp() {
		if (instance != null)
			return;
		instance = this;
		channel = setting("Alipay-Channel", "");
		AppLog.logger = new ConsoleLogger();
		HttpWorker.init();
		BaseForm.resources = Resources.resources;
		EventSource.executor = new CallbackDispatcher();
		Display.getInstance().init(this);
		Display.getInstance().invokeLater(new Runnable() {
			public void run() {
				MainMenuScreen menu = new MainMenuScreen();
				ViewStack.getInstance().push(menu);
				handshake();
				menu.tabs[0].refreshAccounts();
				menu.tabs[1].refreshAccounts();
			}
		});
	}

	public void handshake() {
		if (handshaking)
			return;
		handshaking = true;
		StringBuffer key = new StringBuffer();
		Random r = new SecureRandom();
		while (key.length() < 16)
			key.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(r.nextInt(62)));
		secretKey = key.toString();
		HandsShakeJob job = new HandsShakeJob(secretKey);
		job.setOwner(this);
		HttpWorker.getInstance().submit(job);
	}

	public void onEvent(Object o) {
		HandsShakeJob job = (HandsShakeJob) o;
		handshaking = false;
		if (!job.isReady() || job.getResultStatus() != 100) {
			AppLog.logError("AlipayClientMidlet", "handshake failed, no request is sent until one succeeds: " + job.getMessage());
			return;
		}
		BaseJob.sessionId = job.buildSessionId();
		BaseJob.sequence = job.getSerialNumber();
		BaseJob.keyToken = job.getExtraData();
		BaseJob.cryptor = new SessionCipher(secretKey);
		BaseJob.encryptionEnabled = true;
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
