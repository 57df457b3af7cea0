// Stand-in for the widget toolkit: focus callbacks; gaining focus calls both onFocusGained and onHoverGained.
package unnamed;

public interface FocusListener {
	default void focusGained(Component c) { onFocusGained(c); onHoverGained(c); }
	default void focusLost(Component c) {}
	default void onFocusGained(Component c) {}
	default void onHoverGained(Component c) {}
}
