/*
 * Dismisses the owning choice dialog whenever its command fires, without reading the event.
 */
package unnamed;

final class ChoiceDialogCloseListener implements CommandListener
{
    private final ChoiceDialog owner;

    ChoiceDialogCloseListener(ChoiceDialog choiceDialog)
    {
        this.owner = choiceDialog;
    }

    public final void onCommand(CommandEvent commandEvent)
    {
        owner.dismiss();
    }
}
