// Stand-in for the widget toolkit: list-model change listener, the same as ItemListener.
package unnamed;

public interface ChangeListener extends ItemListener {
}
