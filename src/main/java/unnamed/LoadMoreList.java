/*
 * Choice list that shows a default placeholder string while empty and appends a 更多 entry after
 * each batch. init, called by every constructor, selects index 0, puts the placeholder into an
 * empty list and disables it, then registers ItemClickListener and ListChangeListener.
 * ListChangeListener removes the placeholder again once real items arrive.
 */
package unnamed;

import java.util.Vector;

public final class LoadMoreList extends ChoiceBase {
	private CommandListener selectionListener;
	private boolean showMore;
	private String defaultItem;
	
	public LoadMoreList(Object data[], String def) {
		super(data);
		showMore = true;
		defaultItem = def;
		init();
	}

	public LoadMoreList(Vector vec, String def) {
		super(vec);
		showMore = true;
		defaultItem = def;
		init();
	}
	public LoadMoreList(String def) {
		this(new Vector(), def);
	}
	public LoadMoreList(FilterableListModel model, String def) {
		super(model);
		showMore = true;
		defaultItem = def;
		init();
	}
	public final String getDefaultItem() {
		return defaultItem;
	}
	private void init() {
		setSelectedIndex(0);
		if (defaultItem != null && getItems().size() == 0) {
			addItem(defaultItem);
			setEnabled(false);
		}
		addListener(new ItemClickListener(this));
		getItems().addListener(new ListChangeListener(this));
	}
	public final boolean isEffectivelyEmpty() {
	  if (getItems().size() == 0)
	      return true;
	  // A list holding only the placeholder counts as empty.
	  if (getItems().size() == 1 && getItems().get(0).equals(defaultItem))
	      return true;
	  return false;
	}
	public final void setSelectionListener(CommandListener listener) {
		selectionListener = listener;
	}
	public final void setShowMore(boolean show) {
		showMore = show;
	}
	public final void setItems(Object items[]) {
		ListModel model;
		// The previous more entry, meaning any last item whose text contains 更多, is removed before
		// the new batch is appended so that only one stays at the end.
		if ((model = getItems()) != null && model.size() > 0) {
			int morePos = model.size() - 1;
			String morePos2;
			if ((morePos2 = model.get(morePos).toString()).indexOf("更多") != -1)
				model.remove(morePos);
		}
		if (getItems().size() > 0)
			getItems().get(getItems().size() - 1);
		for (int i = 0; i < items.length; i++)
			addItem(items[i]);
		// keep only the newest 26 entries
		if (getItems().size() > 26) {
			// Trimming happens before 更多 is appended, so the list can end with 27 items. For
			// example, 20 old plus 10 new gives count 4, and those 4 are removed from the front.
			int count = getItems().size() - 26;
			for (int i = 0; i < count; i++)
				getItems().remove(0);
		}
	    if (showMore)
	    	addItem("更多");
	    refresh(true);
	}
	static CommandListener selectionListenerOf(LoadMoreList list) {
		return list.selectionListener;
	}
	static String defaultItemOf(LoadMoreList list) {
		return list.defaultItem;
	}
}
