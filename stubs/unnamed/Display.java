// Stand-in for the widget toolkit: the MIDP Canvas host, the UI event thread (EDT) and the current View/dialogs.
package unnamed;

import java.util.Vector;

public class Display {
	private static Display instance;
	private final Vector queue = new Vector();
	private final Thread edt;
	private final Object bufferLock = new Object();
	private javax.microedition.lcdui.Display host;
	private Host canvas;
	private javax.microedition.lcdui.Image buffer;
	private volatile boolean dirty, needLayout;
	private long lastTick;
	private int w = 240, h = 320;
	View current;
	final Vector dialogs = new Vector();

	public static synchronized Display getInstance() {
		if (instance == null) instance = new Display();
		return instance;
	}

	private Display() {
		edt = new Thread() {
			public void run() {
				for (;;) step();
			}
		};
		edt.setDaemon(true);
		edt.start();
	}

	public void init(javax.microedition.midlet.MIDlet midlet) {
		host = javax.microedition.lcdui.Display.getDisplay(midlet);
		if (canvas == null) {
			canvas = new Host();
			canvas.setFullScreenMode(true);
		}
		host.setCurrent(canvas);
		w = canvas.getWidth();
		h = canvas.getHeight();
		revalidate();
	}
	public javax.microedition.lcdui.Display getHost() { return host; }
	public boolean hasHost() { return canvas != null; }
	public void showNative(javax.microedition.lcdui.Displayable d) { host.setCurrent(d); }
	public void restore() {
		if (host != null) host.setCurrent(canvas);
		repaint();
	}

	public int getDisplayWidth() { return w; }
	public int getDisplayHeight() { return h; }
	public boolean isTouchDevice() { return false; }
	public boolean isLandscape() { return false; }
	public boolean isEDT() { return Thread.currentThread() == edt; }
	public View getCurrent() { return current; }

	public void invokeLater(Runnable r) {
		synchronized (queue) {
			queue.addElement(r);
			queue.notify();
		}
	}
	public void invokeAndBlock(final Runnable r) {
		if (isEDT()) {
			r.run();
			return;
		}
		final boolean[] done = new boolean[1];
		invokeLater(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					synchronized (done) {
						done[0] = true;
						done.notifyAll();
					}
				}
			}
		});
		synchronized (done) {
			while (!done[0])
				try {
					done.wait();
				} catch (InterruptedException e) {
					return;
				}
		}
	}
	public void repaint() {
		dirty = true;
		wake();
	}
	public void revalidate() {
		needLayout = true;
		wake();
	}
	public void flush() {
		if (!isEDT()) {
			repaint();
			return;
		}
		if (needLayout) {
			needLayout = false;
			layoutAll();
		}
		render();
	}
	private void wake() {
		synchronized (queue) {
			queue.notify();
		}
	}

	void step() {
		Runnable r = null;
		synchronized (queue) {
			if (queue.isEmpty() && !dirty && !needLayout)
				try {
					queue.wait(40);
				} catch (InterruptedException e) {
				}
			if (!queue.isEmpty()) {
				r = (Runnable) queue.elementAt(0);
				queue.removeElementAt(0);
			}
		}
		if (r != null)
			try {
				r.run();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		long now = System.currentTimeMillis();
		if (now - lastTick >= 40) {
			lastTick = now;
			if (current != null && current.animate()) dirty = true;
			for (int i = 0; i < dialogs.size(); i++) if (((Form) dialogs.elementAt(i)).animate()) dirty = true;
		}
		if (needLayout) {
			needLayout = false;
			layoutAll();
			dirty = true;
		}
		if (dirty) render();
	}

	void layoutAll() {
		if (current != null) current.layoutIn(0, 0, w, h);
		for (int i = 0; i < dialogs.size(); i++) ((Dialog) dialogs.elementAt(i)).place();
	}

	void render() {
		dirty = false;
		if (canvas == null) return;
		synchronized (bufferLock) {
			if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h)
				buffer = javax.microedition.lcdui.Image.createImage(w, h);
			javax.microedition.lcdui.Graphics lg = buffer.getGraphics();
			lg.setColor(0xFFFFFF);
			lg.fillRect(0, 0, w, h);
			Graphics g = new Graphics(lg);
			try {
				if (current != null) current.paint(g);
				for (int i = 0; i < dialogs.size(); i++) {
					lg.setClip(0, 0, w, h);
					((Form) dialogs.elementAt(i)).paint(g);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		canvas.repaint();
	}

	void showView(final View v) {
		if (!isEDT()) {
			invokeLater(new Runnable() {
				public void run() {
					showView(v);
				}
			});
			return;
		}
		View old = current;
		current = v;
		if (old != null && old != v) old.onHide();
		v.layoutIn(0, 0, w, h);
		v.beforeShow();
		v.initFocus();
		render();
		visibleHook(v);
	}
	private void visibleHook(final View v) {
		invokeLater(new Runnable() {
			public void run() {
				if (current == v && dialogs.isEmpty()) v.releaseResources();
			}
		});
	}

	Command showDialog(final Dialog d, boolean modal) {
		if (canvas == null) {
			System.out.println("[dialog] " + d.describe());
			return null;
		}
		if (!isEDT()) {
			invokeAndBlock(new Runnable() {
				public void run() {
					open(d);
				}
			});
			if (modal)
				synchronized (d) {
					while (d.showing)
						try {
							d.wait();
						} catch (InterruptedException e) {
							break;
						}
				}
			return d.result;
		}
		open(d);
		if (modal) while (d.showing) step();
		return d.result;
	}
	private void open(Dialog d) {
		d.result = null;
		if (!dialogs.contains(d)) dialogs.addElement(d);
		d.showing = true;
		d.place();
		d.beforeShow();
		d.initFocus();
		d.onOpen();
		dirty = true;
	}
	void close(final Dialog d) {
		if (!isEDT()) {
			invokeLater(new Runnable() {
				public void run() {
					close(d);
				}
			});
			return;
		}
		if (!dialogs.removeElement(d)) return;
		synchronized (d) {
			d.showing = false;
			d.notifyAll();
		}
		dirty = true;
		if (dialogs.isEmpty() && current != null) visibleHook(current);
	}

	void key(int code, int game) {
		Form f = dialogs.isEmpty() ? (Form) current : (Form) dialogs.lastElement();
		if (f != null) f.handleKey(code, game);
		dirty = true;
	}

	private class Host extends javax.microedition.lcdui.Canvas {
		protected void paint(javax.microedition.lcdui.Graphics g) {
			synchronized (bufferLock) {
				if (buffer != null) g.drawImage(buffer, 0, 0, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
			}
		}
		protected void keyPressed(int code) {
			int game = 0;
			try {
				game = getGameAction(code);
			} catch (Throwable t) {
			}
			final int c = code, a = game;
			invokeLater(new Runnable() {
				public void run() {
					key(c, a);
				}
			});
		}
		protected void keyRepeated(int code) {
			keyPressed(code);
		}
		protected void sizeChanged(int nw, int nh) {
			w = nw;
			h = nh;
			needLayout = true;
			wake();
		}
	}
}
