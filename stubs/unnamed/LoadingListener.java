// Stand-in for the widget toolkit: shows and hides the loading indicator.
package unnamed;

public interface LoadingListener {
	void showLoading(String message);
	void hideLoading();
}
