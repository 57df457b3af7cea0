// Stand-in for the widget toolkit: a Form shown over the current View; modal shows block until dismiss().
package unnamed;

public class Dialog extends View {
	Command result;
	boolean showing, center;
	private int mt, mb, ml, mr;

	public Dialog() {}

	public static void setGlobalDialogMode(boolean b) {}
	public void setCloseable(boolean c) {}
	public Config getCommands() { return Config.getInstance(); }
	public Component getDialogComponent() { return getContentPane(); }
	public Component getTitleComponent() { return getTitleBar(); }
	public boolean isShowing() { return showing; }
	protected void onOpen() {}

	public Command show(int top, int bottom, int left, int right, boolean includeTitle) {
		return show(top, bottom, left, right, includeTitle, true);
	}
	public Command show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		mt = top;
		mb = bottom;
		ml = left;
		mr = right;
		center = false;
		return Display.getInstance().showDialog(this, modal);
	}
	public Command show(String position, boolean modal) {
		center = true;
		return Display.getInstance().showDialog(this, modal);
	}
	public void dismiss() { Display.getInstance().close(this); }

	void place() {
		Display d = Display.getInstance();
		int w = d.getDisplayWidth(), h = d.getDisplayHeight();
		int bw = center ? w * 9 / 10 : Math.max(Math.min(w, 120), w - Math.max(0, ml) - Math.max(0, mr));
		int bx = center ? (w - bw) / 2 : Math.max(0, Math.min(ml, w - bw));
		layoutIn(bx, 0, bw, h);
		int bh = Math.min(h, Math.max(40, getPreferredHeight()));
		int by = center ? (h - bh) / 2 : Math.max(0, Math.min(mt, h - bh));
		layoutIn(bx, by, bw, bh);
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(0x39424C);
		g.drawRect(x - 1, y - 1, width + 1, height + 1);
	}

	void fireCommand(Command c, CommandEvent e) {
		result = c;
		c.onCommand(e);
		if (c.getClass() == Command.class) dismiss();
	}

	String describe() {
		StringBuffer b = new StringBuffer(String.valueOf(getTitle()));
		Component[] k = content.children();
		for (int i = 0; i < k.length; i++)
			if (k[i] instanceof Label) b.append(" | ").append(((Label) k[i]).getText());
		return b.toString();
	}
}
