/*
 * A labelled command whose only action is dismissing its choice dialog, like the confirm command.
 */
package unnamed;

final class ReturnButton extends Command
{
    private final ChoiceDialog dialog;

    ReturnButton(ChoiceDialog choiceDialog, String s)
    {
        super(s);
        this.dialog = choiceDialog;
    }

    public final void onCommand(CommandEvent commandEvent)
    {
        dialog.dismiss();
    }
}
