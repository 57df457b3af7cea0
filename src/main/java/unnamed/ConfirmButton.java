/*
 * A labelled command that dismisses its choice dialog when triggered; the event passed in is not
 * read.
 */
package unnamed;

final class ConfirmButton extends Command
{
    private final ChoiceDialog dialog;

    ConfirmButton(ChoiceDialog choiceDialog, String s)
    {
        super(s);
        this.dialog = choiceDialog;
    }

    public final void onCommand(CommandEvent commandEvent)
    {
        dialog.dismiss();
    }
}
