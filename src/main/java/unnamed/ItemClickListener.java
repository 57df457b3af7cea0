/*
 * Reacts to commands from a LoadMoreList's choice, forwarding the 更多 entry to the list's selection
 * listener.
 */
package unnamed;

final class ItemClickListener implements CommandListener {
	private final LoadMoreList list;
	
	ItemClickListener(LoadMoreList lml) {
		list = lml;
	}
	public final void onCommand(CommandEvent evt) {
		ChoiceBase choice = (ChoiceBase) evt.getSource();
		String text;
		// The selected item's toString text decides both checks below.
		if ((text = choice.getSelectedItem().toString()).equals("更多")) {
			LoadMoreList.selectionListenerOf(list).onCommand(evt);
			evt.consume();
			evt.getSource().refresh(true);
		}
	    // Not an else: if the default item is also 更多, consume and refresh run twice.
	    if (text.equals(LoadMoreList.defaultItemOf(list))) {
	    	evt.consume();
	    	evt.getSource().refresh(true);
	    }
	}
}
