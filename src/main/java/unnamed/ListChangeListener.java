/*
 * Listens to a LoadMoreList's model and keeps its default placeholder in step with the real items.
 */
package unnamed;

final class ListChangeListener implements ItemListener {
	private final LoadMoreList list;
	
	ListChangeListener(LoadMoreList lml) {
		list = lml;
	}
	public final void onChanged(int action, int index) {
		ListModel model = list.getItems();
		switch(action) {
			// On action 0, an empty model with a default gets the placeholder back and the list is
			// disabled.
			case 0:
				if (LoadMoreList.defaultItemOf(list) != null && list.getItems().size() == 0) {
					list.addItem(LoadMoreList.defaultItemOf(list));
					list.setEnabled(false);
				}
				break;
			// On action 1 with more than one item, a placeholder at either end is removed before
			// the list is enabled. A lone item is kept even when it is the placeholder.
			case 1:
				if (model.size() > 1) {
					Object firstItem;
					if ((firstItem = model.get(0)) instanceof String) {
						String sf = (String) firstItem;
						if (sf.equals(LoadMoreList.defaultItemOf(list)))
							model.remove(0);
					}
					Object endItem;
					if ((endItem = model.get(model.size() - 1)) instanceof String) {
						String se = (String) endItem;
						if (se.equals(LoadMoreList.defaultItemOf(list)))
							model.remove(model.size() - 1);
					}
				}
				list.setEnabled(true);
				return;
			default:
				break;
		}
	}
}
