/*
 * Collects feedback text and, for a user who is not logged in, a phone number, then sends them to
 * the server as a UserFeedbackJob. submitFeedback checks the inputs and submits the job with this
 * screen as owner. onOtherResponse receives the finished job, shows its message, then either sends
 * a logged-out user to login or pops this screen. The phone field and the hint exist only when the
 * user was logged out at construction time.
 */
package unnamed;

public final class FeedbackScreen extends BaseForm
{
    private TextInput feedbackText;

    private String tag;

    private TextField phoneField;

    public FeedbackScreen()
    {
        this.tag = "FeedBackForm";
        this.setLayout(new BoxLayout(2));
        this.setTitle("\u7528\u6237\u53cd\u9988");
        final boolean loggedIn;
        if (!(loggedIn = LoginJob.isLoggedIn()))
        {
            this.phoneField = new TextField("\u624b\u673a\u53f7\u7801", 3, (byte)0);
            this.addItem(this.phoneField);
        }
        this.addItem(new Label("\u8bf7\u8f93\u5165\u53cd\u9988\u4fe1\u606f\uff1a"));
        (this.feedbackText = new TextInput()).setRows(5);
        this.addItem(this.feedbackText);
        if (!loggedIn)
        {
            final TextArea textArea = new TextArea("\u63d0\u793a\uff1a\u8bf7\u7559\u4e0b\u624b\u673a\u53f7\u7801\u65b9\u4fbf\u6211\u4eec\u4e0e\u4f60\u8054\u7cfb\u3002", 10066329);
            this.addItem(textArea);
            textArea.setFocusable(true);
        }
        final FeedbackSubmitCommand feedbackSubmitCommand = new FeedbackSubmitCommand(this, "\u786e\u5b9a");
        this.addCommand(BaseForm.backCommand);
        this.addCommand(feedbackSubmitCommand);
    }

    public final void onOtherResponse(final Object o)
    {
        super.onOtherResponse(o);
        if (o instanceof UserFeedbackJob)
        {
            TaskQueue.showSuccess(((UserFeedbackJob)o).getMessage());
            AppLog.logInfo(this.tag, "\u53d1\u9001\u53cd\u9988\u6210\u529f");
            // Login state is checked again here, so a user who logged in meanwhile is simply
            // returned to the previous screen.
            if (!LoginJob.isLoggedIn())
            {
                this.gotoLogin();
                return;
            }
            ViewStack.getInstance().pop();
        }
    }

    static void submitFeedback(final FeedbackScreen feedbackScreen)
    {
        // The check passes when there is no phone field, the field is empty, or checkPhoneNumber
        // accepts the text. Any other phone entry ends here and no job is sent.
        if (feedbackScreen.phoneField == null || feedbackScreen.phoneField.getText().equals("") || PaymentUtils.checkPhoneNumber(feedbackScreen.phoneField.getText()))
        {
            final String s;
            // Null or empty feedback text is refused with an error before anything is sent.
            if ((s = feedbackScreen.feedbackText.getText()) == null || s.equals(""))
            {
                TaskQueue.showError("\u60a8\u8f93\u5165\u7684\u5efa\u8bae\u4e0d\u80fd\u4e3a\u7a7a\u3002");
                return;
            }
            // without a phone field the stored phone number is used
            final String text = (feedbackScreen.phoneField == null) ? SessionStore.getInstance().getPhone() : feedbackScreen.phoneField.getText();
            // An empty phone field passes the check above, so the job can carry an empty phone
            // string.
            final UserFeedbackJob feedbackJob = new UserFeedbackJob(s, "error", text);
            feedbackJob.setOwner(feedbackScreen);
            HttpWorker.getInstance().submit(feedbackJob);
        }
    }
}
