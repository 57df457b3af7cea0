// Stand-in for the widget toolkit: list-model selection listener (passed through, never called).
package unnamed;

public interface DataListener {
	void selectionChanged(int oldIndex, int newIndex);
}
