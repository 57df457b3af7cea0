// Stand-in for the widget toolkit: modal message boxes (ConfirmDialog); they block the caller until closed.
package unnamed;

public class TaskQueue {
	public static boolean confirmInfo(String msg) { return new ConfirmDialog(msg, "\u63d0\u793a", "info", true).isOkSelected(); }
	public static boolean confirmWarning(String msg) { return new ConfirmDialog(msg, "\u8b66\u544a", "warning", true).isOkSelected(); }
	public static void showInfo(String msg) { box(msg, "\u63d0\u793a", "info"); }
	public static void showWarning(String msg) { box(msg, "\u8b66\u544a", "warning"); }
	public static void showError(String msg) { box(msg, "\u9519\u8bef", "warning"); }
	public static void showFailure(String msg) { box(msg, "\u5931\u8d25", "warning"); }
	public static void showSuccess(String msg) { box(msg, "\u6210\u529f", "info"); }
	private static void box(String msg, String title, String icon) {
		new ConfirmDialog(msg == null ? "" : msg, title, icon, false).isOkSelected();
	}
}
