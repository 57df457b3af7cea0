/*
 * Callback contract for selection, deselection and hover changes on components.
 */
package unnamed;

public interface SelectionListener {
	public abstract void onSelected(Component component);
	public abstract void onUnselected(Component component);
	public abstract void onHovered(Component component);
}
