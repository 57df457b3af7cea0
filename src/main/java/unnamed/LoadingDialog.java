/*
 * One shared loading dialog, created when the class loads and reached through getInstance, that
 * shows an animation beside a message. showLoading sets the message and runs a DialogShowTask
 * through invokeAndBlock; hideLoading queues a DialogHideTask with invokeLater.
 */
package unnamed;

public final class LoadingDialog extends Dialog implements LoadingListener
{
    private LoadingIndicator loadingAnimation;
    private Label messagePanel;
    private int spacing;
    private static final LoadingDialog INSTANCE;

    static
    {
        INSTANCE = new LoadingDialog();
    }

    public static LoadingDialog getInstance()
    {
        return INSTANCE;
    }

    private LoadingDialog()
    {
        loadingAnimation = null;
        messagePanel = new Label();
        spacing = 5;
        setName("LoadingDialog");
        Dialog.setGlobalDialogMode(true);
        setLayout(new BorderLayout());
        loadingAnimation = new LoadingIndicator(BaseForm.resources);
        Skin skin = Skin.createSimple(
                BaseForm.resources.getImage("LoadingBG_top_center"), BaseForm.resources.getImage("LoadingBG_top_left"),
                BaseForm.resources.getImage("LoadingBG_mid_center"));
        getContentPane().getStyle().setSkin(skin);
        getContentPane().getStyle().setPadding(0, 0, 0, 0);
        getContentPane().getStyle().setMargin(0, 0, 0, 0);
        getContentPane().getStyle().setPadding(0);
        messagePanel.getStyle().setPadding(0);
        messagePanel.getStyle().setBgColor(FontMetrics.rgba(0, 0, 8));
        messagePanel.getStyle().setSkin(null);
        messagePanel.getStyle().setFgColor(16777215);
        // In the BorderLayout, the animation sits at the left of the message.
        add("West", loadingAnimation);
        add("Center", messagePanel);
    }

    public final void layoutDialog()
    {
        // Equal margins on opposite sides center the dialog: on a 240x320 display, a 30-pixel
        // animation and a 100-pixel message give height 36 and width 30 + 100 + 15 = 145, so
        // vertical margins are 142 and horizontal ones 47.
        int height = loadingAnimation.getPreferredHeight() + 6;
        int displayWidth = Display.getInstance().getDisplayWidth();
        int width = loadingAnimation.getPreferredWidth() + messagePanel.getPreferredWidth() + 3 * spacing;
        int displayHeight = Display.getInstance().getDisplayHeight();
        show((displayHeight - height) / 2, (displayHeight - height) / 2, (displayWidth - width) / 2, (displayWidth - width) / 2, false, false);
    }

    protected final void onOpen()
    {
    }

    public final void hideLoading()
    {
        Display.getInstance().invokeLater(new DialogHideTask(this));
    }

    public final void showLoading(String message)
    {
        messagePanel.setText(message);
        Display.getInstance().invokeAndBlock(new DialogShowTask(this));
    }
}
