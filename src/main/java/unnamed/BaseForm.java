/*
 * Base class for the screens, holding state and commands that all forms share in static fields and
 * routing server job results to per-form handlers. The first form constructed creates the shared
 * session and the whole shared command set. Every constructor reads the title background from
 * resources, so that field must be assigned before any form is built. Responses reach onEvent,
 * which defers them to the event queue. handleResponse sorts them by readiness and result status:
 * common statuses are handled here, while status 100 and non-job responses go to onOtherResponse.
 * Navigation helpers unwind the shared view stack to a menu or main screen.
 */
package unnamed;

import com.alipay.midlet.AlipayClientMidlet;

import java.util.Stack;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public class BaseForm extends View implements EventListener {

	/**
	 * Shared by all forms; the constructor creates it only while it is still null.
	 */
	public static ViewState session;

	public static Resources styleSheet;

	/**
	 * Must be set before any form is constructed, because every constructor reads the title
	 * background image from it.
	 */
	public static Resources resources;
	
	/**
	 * Component that releaseResources focuses once; it is cleared afterwards, so one setting gives
	 * at most one focus request.
	 */
	private Component fieldToFocus;
	public static Command backCommand;

	public static Command helpCommand;
	public static Command aboutCommand;

	public static Command feedbackCommand;

	public static Command checkUpdateCommand;


	public static Command exitCommand;
	public static Command viewLogCommand;

	/**
	 * Probes for the optional PIM API by loading its class by name; any Throwable, not only
	 * ClassNotFoundException, is treated as unsupported.
	 */
	protected static boolean isPimSupported() {
		try {
			Class.forName("javax.microedition.pim.PIM");
		} catch (ClassNotFoundException ex) {
			return false;
		} catch (Throwable t) {
			return false;
		}
		return true;
	}

	public BaseForm() {
		try {

			if (session == null) {
				session = new ViewState();
			}
			TextInput.setRegion('\u4e2d');
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// the shared commands are created once for all forms
		if (backCommand == null) {

			// backCommand also serves as the created-once flag: all seven commands are built
			// together on the first construction, and each gets this first form as its owner.
			backCommand = new BackCommand(this, "\u8fd4\u56de");

			aboutCommand = new AboutCommand(this, "\u5173\u4e8e");
			feedbackCommand = new FeedbackCommand(this, "\u7528\u6237\u53cd\u9988");
			checkUpdateCommand = new CheckUpdateCommand(this, "\u68c0\u6d4b\u66f4\u65b0");
			exitCommand = new ExitCommand(this, "\u9000\u51fa");
			viewLogCommand = new ViewLogCommand(this, "\u67e5\u770b\u65e5\u5fd7");
			helpCommand = new HelpCommand(this, "\u5e2e\u52a9");
		}
		TitleBar bar = getTitleBar();
		bar.getStyle().setBackground(resources.getImage("title_bg"));
	}

	public BaseForm(String title) {
		// Runs the shared setup first, so the title is set on a form whose title bar already has
		// its background.
		this();

		setTitle(title);
	}
	public final void setFieldToFocus(Component c) {
		fieldToFocus = c;
	}
	
	/**
	 * Focuses the pending component, if one was set, before flushing the display.
	 */
	protected void releaseResources() {
		if (fieldToFocus != null) {
			fieldToFocus.requestFocus();
			fieldToFocus = null;
		}

		getDisplay().flush();
	}

	/**
	 * The response is not handled on the calling thread; it is wrapped with this form in a task
	 * and posted to the event queue.
	 */
	public final void onEvent(Object response) {
		EventQueue.getInstance().post(new ResponseTask(this, response));
	}

	/**
	 * Fallback for result statuses that handleResponse has no case for; it shows the job memo as a
	 * warning, and subclasses may override it.
	 */
	protected void handleJobFailure(BaseJob response) {
		TaskQueue.showWarning(response.getMemo());
	}

	/**
	 * Hook for status-100 job results and for non-job responses; it does nothing unless a subclass
	 * overrides it.
	 */
	public void onOtherResponse(Object response) {
	}

	public final void gotoLogin() {
		AppLog.logInfo("AlipayBaseForm", "goto Login screen");
		Stack stack = ViewStack.getInstance().getStack();
		// unwind the view stack down to the login screen
		while (!(stack.peek() instanceof MainMenuScreen) && stack.size() > 1) {
			ViewStack.getInstance().pop();
		}
		MainMenuScreen mainmenuscreen;
		// The loop can also stop with one view left that is not the menu, so the type is checked
		// again; the password is cleared only when the menu's first tab has saved accounts.
		if(stack.peek() instanceof MainMenuScreen && 
		   !(mainmenuscreen = (MainMenuScreen)stack.peek()).tabs[0].accountList.isEmpty())
			mainmenuscreen.tabs[0].passwordField.setText(null);
		updateDisplay();
	}

	public final void gotoMainScreen() {
		AppLog.logInfo("AlipayBaseForm", "gotoMainScreen()");
		Stack stack = ViewStack.getInstance().getStack();
		// The main form is flagged for refresh before unwinding; popping stops at a MainForm or
		// when two views remain, so the bottom two views are never popped here.
		MainForm.refreshPending = true;
		while (!(stack.peek() instanceof MainForm) && stack.size() > 2) {
			ViewStack.getInstance().pop();
		}
		updateDisplay();
	}

	/**
	 * This form is set as the job's owner, which is how the update result is delivered back to it.
	 */
	final void checkUpdate() {
		UpdateJob r = new UpdateJob();
		r.setOwner(this);
		HttpWorker.getInstance().submit(r);
	}


	public final void openUrl(String url) {
		openBrowser(url, true);
	}

	/**
	 * When confirm is true, the user must accept a prompt first. A null or empty url does nothing.
	 * After a successful platform request, the MIDlet asks to be destroyed. A missing handler
	 * shows a failure to the user, while a security refusal is only logged.
	 */
	public static void openBrowser(String url, boolean confirm) {
		if (confirm
				&& !TaskQueue
						.confirmInfo("\u6253\u5f00\u6d4f\u89c8\u5668\u4f1a\u5bfc\u81f4\u5ba2\u6237\u7aef\u9000\u51fa\uff0c\u60a8\u662f\u5426\u8981\u7ee7\u7eed\u6253\u5f00\uff1f"))
			return;

		if (url != null && url.length() > 0) {
			try {
				AlipayClientMidlet.instance.platformRequest(url);
				AlipayClientMidlet.instance.notifyDestroyed();
			} catch (ConnectionNotFoundException ex) {
			    AppLog.logError("AlipayBaseForm",
				    "ConnectionNotFoundException:" + ex.getMessage());
			    TaskQueue.showFailure("\u6253\u5f00\u94fe\u63a5\u5931\u8d25:" + ex.getMessage());
			} catch (  SecurityException  ex) {
			    AppLog.logError("AlipayBaseForm",
				    "exception:" + ex.getMessage());
			}
		}
	}

	public static void showTradeList(QueryTradeListJob resp) {
		AppLog.logInfo("AlipayBaseForm",
			"get QueryTradeList response, go to TradeList screen");
		Vector stack = ViewStack.getInstance().getStack();

		// Same unwinding as gotoMainScreen. The cast that follows requires the top view to be a
		// MainForm when the loop ends.
		while (!(stack.lastElement() instanceof MainForm ) && stack.size() > 2) {
		    AppLog.logInfo("AlipayBaseForm",
			    "popView");
		    ViewStack.getInstance().pop();
		}
		MainForm mainForm = (MainForm) stack.lastElement();
		// Tab index 1 holds the trade list page; with resp null, the tab is only selected and
		// refreshed.
		mainForm.tabPane.setSelectedIndex(1);
		mainForm.refreshSelectedTab();
		if (resp != null) {
			TradeListPage tradeList = (TradeListPage) mainForm.pageFor(1);
			tradeList.onQueryCompleted(resp);
		}
	}


	/**
	 * Order matters: readiness is checked first, then the job status. For example, an update job
	 * with status 202 and a download URL asks for confirmation, and openBrowser then asks again
	 * before leaving the app.
	 */
	static void handleResponse(BaseForm form, Object response) {
		JobResponse r = (JobResponse) response;

		// For retryable responses this only hides the progress display, and processing continues
		// below.
		if (r.isRetryable()) {
		    AppLog.logInfo("AlipayBaseForm", "enter update");
			EventSource.executor.hideProgress();
		}

		// A response that is not ready is shown as a failure with its message and goes no further.
		if (!r.isReady()) {
			EventSource.executor.hideProgress();
			TaskQueue.showFailure(r.getMessage());
			return;
		}

		if (response instanceof BaseJob) {
			BaseJob resp = (BaseJob) response;
			int cmdId = resp.getResultStatus();
			// Status 100 is passed on: a relogin job only shows its memo, and any other job goes
			// to the form's hook.
			if (cmdId == 100) {
				if(response instanceof ReloginJob) {
					EventSource.executor.hideProgress();
					TaskQueue.showWarning(resp.getMemo());
				} else {
					form.onOtherResponse(response);
				}
				return;
			}

			// Every status other than 100 hides the progress display before its case runs.
			EventSource.executor.hideProgress();
			AppLog.logInfo("AlipayBaseForm",
				"updateOnOtherStatus:" + resp.getResultStatus() + ", msg:" + resp.getMemo());
			switch (resp.getResultStatus()) {
			case 116:
				TaskQueue.showWarning(resp.getMemo());
				ViewStack.getInstance().push(new BindAlipayForm());
				break;
			// The browser opens only for update or login jobs that carry a URL, and only after two
			// confirmations; other jobs show an error text with the job itself.
			case 202:
				String updateUrl = null;
				if (resp instanceof UpdateJob) {
					updateUrl = ((UpdateJob) resp).getDownloadUrl();
				} else if (resp instanceof LoginJob) {
					updateUrl = ((LoginJob) resp).getDownloadUrl();
				}
				if (updateUrl != null) {
					if (TaskQueue.confirmWarning(resp.getMemo())) {
						form.openBrowser(updateUrl, true);
					}
				} else {
					TaskQueue.showWarning("系统错误:" + resp);
				}
				break;

			// The memo is shown first, then the download URL opens with no prompt; job types other
			// than login and update get only the warning.
			case 203:
                TaskQueue.showWarning(resp.getMemo());
				if (resp instanceof LoginJob) {
				    AppLog.logInfo("AlipayBaseForm",
					"update:" + ((LoginJob) resp).getDownloadUrl());
				    form.openBrowser(((LoginJob) resp).getDownloadUrl(),
							false);
				} else if (resp instanceof UpdateJob) {
				    AppLog.logInfo("AlipayBaseForm",
					"update:" + ((UpdateJob) resp).getDownloadUrl());
				    form.openBrowser(((UpdateJob) resp).getDownloadUrl(),
						false);
				}
				break;

			case 112:
				TaskQueue.showWarning(resp.getMemo());
				break;
			// If the user agrees, a relogin job owned by this form is submitted; its status-100
			// result is handled by the relogin branch above.
			case 111:
				if (TaskQueue.confirmInfo(resp.getMemo())) {
					resp.getMemo();
					ReloginJob r2 = new ReloginJob();
					r2.setOwner(form);
					HttpWorker.getInstance().submit(r2);
				}

				break;
			// These statuses drop the HTTP cookies and unwind to the login screen.
			case 200:
			case 303:
			case 401:
				TaskQueue.showWarning(resp.getMemo());
				HttpWorker.clearCookies();
				form.gotoLogin();
				break;
			case 201:
				TaskQueue.showSuccess(resp.getMemo());
				break;
			default:
				form.handleJobFailure(resp);
				break;
			}
			return;
		}
		// Responses that are ready but are not BaseJob instances go straight to the hook.
		form.onOtherResponse(response);
	}

}
