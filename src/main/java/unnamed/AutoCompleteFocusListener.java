/*
 * Swaps the owning auto-complete area's skin between its focus and normal skins as focus comes and
 * goes, repainting each time so the change shows at once.
 */
package unnamed;

final class AutoCompleteFocusListener implements FocusListener
{
    private final AutoCompleteTextArea owner;

    AutoCompleteFocusListener(AutoCompleteTextArea autoCompleteTextArea)
    {
        this.owner = autoCompleteTextArea;
    }

    public final void focusGained(Component component)
    {
        owner.getStyle().setSkin(AutoCompleteTextArea.getFocusSkin());
        owner.repaint();
    }

    public final void focusLost(Component component)
    {
        owner.getStyle().setSkin(AutoCompleteTextArea.getNormalSkin());
        owner.repaint();
    }
}
