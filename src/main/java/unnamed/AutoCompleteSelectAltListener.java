package unnamed;

import java.util.Vector;

/**
 * Copies the drop-down's selected entry into the owner's text area when the command fires.
 */
final class AutoCompleteSelectAltListener implements CommandListener
{
    /**
     * Kept by reference, so its order must match the drop-down's; an out-of-range index makes
     * elementAt throw.
     */
    private final Vector items;
    private final AutoCompleteTextArea owner;

    AutoCompleteSelectAltListener(AutoCompleteTextArea autoCompleteTextArea, Vector vector)
    {
        this.owner = autoCompleteTextArea;
        this.items = vector;
    }

    public final void onCommand(CommandEvent commandEvent)
    {
        owner.textArea.setText(items.elementAt(owner.dropDown.getSelectedIndex()).toString());
    }
}
