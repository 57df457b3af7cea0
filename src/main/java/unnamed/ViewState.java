/*
 * Holds screen data: a balance result, counts and four refresh flags that start true. Setting the
 * balance clears flag 1, setting the to-do count clears flag 2, and clear resets the counts and
 * raises every flag.
 */
package unnamed;

public class ViewState {

	QueryBalanceJob balanceResult = new QueryBalanceJob();
	int todoCount = 0;
	boolean[] flags = new boolean[4];
	int count = 0;
	
	public boolean needsRefresh(int index) {
		// An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		return flags[index];
	}
	public void setFlag(int index, boolean state) {
		flags[index] = state;
	}
	public QueryBalanceJob getBalanceResult() {
		return balanceResult;
	}
	public void updateBalance(QueryBalanceJob balanceResult) {
		this.balanceResult = balanceResult;
		// clear the flag for the balance
		flags[1] = false;
	}
	public int getTodoCount() {
		return todoCount;
	}

	public void setTodoCount(int todoCount) {
		this.todoCount = todoCount;
		
		// clear the flag for the to-do count
		flags[2] = false;
	}
	public void decrementTodoCount(){
		this.todoCount--;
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
	/**
	 * The balance result is left as it is; only the counts are zeroed.
	 */
	public void clear() { messageCount = 0; count = 0; todoCount = 0; setAllFlags(); }
	public ViewState() 
	{
		// by default, we need to refresh all at the beginning.
		for(int i=0; i< this.flags.length; i++) {
			this.flags[i] = true;
		}
	}
		
}
