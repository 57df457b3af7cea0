/*
 * Renders list cells. The load-more entry and a LoadMoreList's default placeholder each become a
 * plain transparent label, and every other item goes to the subclass's renderValue. The three
 * labels are created once and reused for every cell, so a returned label must not be kept past the
 * next call.
 */
package unnamed;

public abstract class CellRenderer extends Panel implements ListRenderer {
	private Label defaultPanel;
	private Label moreItemPanel;
	private Label defaultItemPanel;
	
	public CellRenderer() {
		defaultPanel = new Label(" ");
		moreItemPanel = new Label();
		defaultItemPanel = new Label();
	}
	public final Component getCellComponent(ChoiceBase list, Object item, int pos, boolean isSelected) {
		setLayout(new BoxLayout(2));
		defaultPanel.getFocusStyle().setAlpha(255);
		defaultPanel.getFocusStyle().setBgColor(0xffeeaa);
		defaultPanel.getFocusStyle().setMargin(0, 0, 0, 0);
		defaultPanel.getFocusStyle().setPadding(0, 0, 0, 0);
		// The literal load-more entry that LoadMoreList.setItems appends is tested first, so it
		// wins if the default item has the same text.
		if ("更多".equals(item)) {
			moreItemPanel.getFocusStyle().setAlpha(0);
			moreItemPanel.getFocusStyle().setMargin(4);
			moreItemPanel.setText("更多");
			return moreItemPanel;
		}
		// The placeholder is recognised only when the list is a LoadMoreList. The item is cast to
		// String for the label text.
		if (list instanceof LoadMoreList && item != null && item.equals(((LoadMoreList) list).getDefaultItem())) {
			defaultItemPanel.getFocusStyle().setAlpha(0);
			defaultItemPanel.getFocusStyle().setMargin(4);
			defaultItemPanel.setText((String) item);
			return defaultItemPanel;
		} else {
			return renderValue(item);
		}
	}
	public abstract Component renderValue(Object obj);
	public final Component getDefaultPanel() {
		return defaultPanel;
	}
}
