// Stand-in for the widget toolkit: a screen transition token (views show without animation).
package unnamed;

public class Transition {
	public static Transition create(int type, boolean reverse, int ms) { return new Transition(); }
}
