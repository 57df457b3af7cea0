/*
 * Keeps the application's screens as one shared stack of View objects. Push adds a view, replace
 * swaps out the top one, and pop removes the top one; each change records the new top as the
 * current view and calls its onShow. Changes to the stack and reads of the current view hold the
 * same lock.
 */
package unnamed;

import com.alipay.midlet.AlipayClientMidlet;

import java.util.Stack;

public final class ViewStack {
    
    /**
     * Zero-length array that serves only as the monitor guarding the stack and the current view.
     */
    private final byte lock[] = new byte[0];
    
    private Stack viewStack;
    
    private static ViewStack instance = null;
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ViewStack getInstance() {
        if (instance == null) {
            instance = new ViewStack();
        }
        return instance;
    }
    
    private ViewStack() {
        viewStack = new Stack();
    }
    
    private View currentView;
    
    private void showView(View view) {
        currentView = view;
        currentView.onShow();
    }
    
    public final void push(View v) {
        if (v == null) {
            throw new NullPointerException("should not push a null view");
        }
        
        synchronized (lock) {
            viewStack.push(v);
            showView(v);
        }
    }
    
    /**
     * Pops before pushing, so on an empty stack Stack.pop throws EmptyStackException and nothing
     * is pushed.
     */
    public final void replace(View v) {
        if (v == null) {
            throw new NullPointerException("should not push a null view");
        }
        
        synchronized (lock) {
            viewStack.pop();
            viewStack.push(v);
            showView(v);
        }
    }
    /**
     * Returns the removed view without calling it back. On an empty stack, Stack.pop throws
     * EmptyStackException.
     */
    public final View pop() {
        synchronized (lock) {
            View top = (View)viewStack.pop();
            
            // the application ends once the last view is gone
            if (viewStack.empty()) {
                System.out.println("view stack empty");
                AlipayClientMidlet.instance.notifyDestroyed();
            } else {
                showView((View)viewStack.peek());
            }
            
            return top;
        }
    }
    
    public final View getCurrentView() {
        synchronized (lock) {
            return currentView;
        }
    }
    
    /**
     * Returns the live Stack itself, so changes made through it bypass the lock and call no
     * onShow.
     */
    public final Stack getStack() {
	synchronized (lock) {
	    return viewStack;
	}
    }
}
