package unnamed;

public class ViewState {

	QueryBalanceJob model = new QueryBalanceJob();
	int index = 0;
	boolean[] flags = new boolean[4];
	int count = 0;
	
	public boolean isFlagSet(int index) {
		return flags[index];
	}
	public void setFlag(int index, boolean state) {
		flags[index] = state;
	}
	public QueryBalanceJob getModel() {
		return model;
	}
	public void setModel(QueryBalanceJob model) {
		this.model = model;
		// clear the flag for model
		flags[1] = false;
	}
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
		
		// clear the flag for index
		flags[2] = false;
	}
	public void decrementIndex(){
		this.index--;
	}
	public void setAllFlags(){
		for(int i=0; i< this.flags.length; i++) {
			this.setFlag(i, true);
		}
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	int messageCount = 0;
	public void setMessageCount(int n) { messageCount = n; }
	public int getMessageCount() { return messageCount; }
	public void setTotalCount(int n) { index = n; }
	public int getTodoCount() { return index; }
	public boolean needsRefresh(int i) { return isFlagSet(i); }
	public QueryBalanceJob getBalanceResult() { return getModel(); }
	public void updateBalance(QueryBalanceJob m) { setModel(m); }
	public void clear() { messageCount = 0; count = 0; index = 0; setAllFlags(); }
	public ViewState() 
	{
		// by default, we need to refresh all at the beginning.
		for(int i=0; i< this.flags.length; i++) {
			this.flags[i] = true;
		}
	}
		
}
