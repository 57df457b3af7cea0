/*
 * Shows the given help text in a TextArea on a titled form whose only command is back.
 */
package unnamed;

public final class HelpDetailScreen extends BaseForm
{
    private TextArea helpText;

    public HelpDetailScreen(final String text)
    {
        super("\u5e2e\u52a9\u8be6\u60c5");
        this.helpText = new TextArea(text);
        this.addItem(this.helpText);
        this.addCommand(BaseForm.backCommand);
    }
}
