// Stand-in for the widget toolkit: row painter of lists; returns one reused component per row.
package unnamed;

public interface ListRenderer {
	Component getCellComponent(ChoiceBase list, Object item, int index, boolean selected);
	Component getDefaultPanel();
}
