/*
 * Modal dialog that shows a message above a list of options and reports the picked index, or -1
 * when the return command closes it.
 */
package unnamed;

public final class ChoiceDialog extends Dialog
{
    private ChoiceList items;
    private Command confirmButton;
    private Command returnButton;
    private WrappingLabel messageLabel;

    public ChoiceDialog(Object[] options, String message)
    {
        // A null or empty options array is rejected before any component is built.
        if (options == null || options.length <= 0)
        {
            throw new IllegalArgumentException("items should not null!");
        }
        setLayout(new BorderLayout());
        setTitleShown(false);
        items = new ChoiceList(options);
        items.setRenderer(new TextCell());
        items.addListener(new ChoiceDialogCloseListener(this));
        confirmButton = new ConfirmButton(this, "\u786e\u5b9a");
        returnButton = new ReturnButton(this, "\u8fd4\u56de");
        messageLabel = new WrappingLabel(message);
        add("North", messageLabel);
        add("Center", items);
        addCommand(returnButton);
        addCommand(confirmButton);
    }

    public final int showAndGetSelection()
    {
        Command result;
        // The top margin pins the dialog to the bottom: a 320-pixel display and 120 pixels of
        // content give a 200-pixel gap.
        if ((result = show(Display.getInstance().getDisplayHeight() - getContentPane().getPreferredHeight(), 0, 0, 0, false)) == returnButton)
        {
            return -1;
        }
        // Any result other than the return command, confirm included, yields the list's selected
        // index.
        return items.getSelectedIndex();
    }
}
