// Stand-in for the widget toolkit: a full-screen Form managed by ViewStack; releaseResources() is the visible hook.
package unnamed;

public class View extends Form {
	public View() {}

	public void onShow() { Display.getInstance().showView(this); }
	protected void onHide() {}
	protected void releaseResources() {}
	public Display getDisplay() { return Display.getInstance(); }
	public void updateDisplay() { Display.getInstance().revalidate(); }
	public void setTransition(Transition t) {}
}
