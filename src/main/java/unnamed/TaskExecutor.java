package unnamed;

public interface TaskExecutor {
	void showProgress(String message, boolean show);

	void hideProgress();

	void runAsync(Runnable r);
}
