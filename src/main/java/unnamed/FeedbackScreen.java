package unnamed;

public final class FeedbackScreen extends BaseForm
{
    private Account feedbackText;

    private String tag;

    private TextField phoneField;

    public FeedbackScreen()
    {
        this.tag = "FeedBackForm";
        this.setLayout(new BoxLayout(2));
        this.setTitle("\u7528\u6237\u53cd\u9988");
        final boolean loggedIn;
        if (!(loggedIn = LoginState.isLoggedIn()))
        {
            this.phoneField = new TextField("\u624b\u673a\u53f7\u7801", 3, (byte)0);
            this.addItem((AccountBase)this.phoneField);
        }
        this.addItem((AccountBase)new Label("\u8bf7\u8f93\u5165\u53cd\u9988\u4fe1\u606f\uff1a"));
        (this.feedbackText = new Account()).setMaxSize(5);
        this.addItem((AccountBase)this.feedbackText);
        if (!loggedIn)
        {
            final TextArea textArea = new TextArea("\u63d0\u793a\uff1a\u8bf7\u7559\u4e0b\u624b\u673a\u53f7\u7801\u65b9\u4fbf\u6211\u4eec\u4e0e\u4f60\u8054\u7cfb\u3002", 10066329);
            this.addItem((AccountBase)textArea);
            textArea.setFocusable(true);
        }
        final FeedbackSubmitCommand feedbackSubmitCommand = new FeedbackSubmitCommand(this, "\u786e\u5b9a");
        this.addCommand(BaseForm.backCommand);
        this.addCommand((Command)feedbackSubmitCommand);
    }

    public final void onOtherResponse(final Object o)
    {
        super.onOtherResponse(o);
        if (o instanceof FeedbackJob)
        {
            ErrorAlert.showSuccess(((FeedbackJob)o).getMessage());
            DebugLog.logInfo(this.tag, "\u53d1\u9001\u53cd\u9988\u6210\u529f");
            if (!LoginState.isLoggedIn())
            {
                this.gotoLogin();
                return;
            }
            Navigator.getInstance().pop();
        }
    }

    static void submitFeedback(final FeedbackScreen feedbackScreen)
    {
        if (feedbackScreen.phoneField == null || feedbackScreen.phoneField.getText().equals("") || StringUtil.checkPhoneNumber(feedbackScreen.phoneField.getText()))
        {
            final String s;
            if ((s = feedbackScreen.feedbackText.getText()) == null || s.equals(""))
            {
                ErrorAlert.showError("\u60a8\u8f93\u5165\u7684\u5efa\u8bae\u4e0d\u80fd\u4e3a\u7a7a\u3002");
                return;
            }
            // without a phone field the stored phone number is used
            final String text = (feedbackScreen.phoneField == null) ? UserConfig.getInstance().getPhone() : feedbackScreen.phoneField.getText();
            final FeedbackJob feedbackJob = new FeedbackJob(s, "error", text);
            feedbackJob.setOwner((Object)feedbackScreen);
            JobRunner.getInstance().submit(feedbackJob);
        }
    }
}
