package unnamed;

/**
 * Applies highlight styling to a tab when it becomes focused.
 * Used by the login screen tab container to visually indicate
 * which login tab is currently selected.
 */
final class LoginTabStyler implements SelectionListener {
    /** Focus highlight images displayed on the focused tab */
    private final TabFocusImages highlight;

    LoginTabStyler(MainMenuScreen owner, TabFocusImages highlight) {
        this.highlight = highlight;
    }

    /**
     * Sets border offsets and margins, the highlight background and the text color.
     */
    public final void onSelected(Component tab) {
        tab.getTopBorder().setOffset(0, 5);
        tab.getBottomBorder().setOffset(0, 5);
        tab.getTopBorder().setMargin(8, 8, 0, 0);
        tab.getBottomBorder().setMargin(8, 8, 0, 0);
        tab.getTopBorder().setBackground(this.highlight);
        tab.getStyle().setColor(16742144);
    }

    /**
     * Restores the border offsets and margins, and takes off the highlight background and text color.
     */
    public final void onUnselected(Component tab) {
        tab.getTopBorder().setOffset(0, 0);
        tab.getBottomBorder().setOffset(0, 0);
        tab.getTopBorder().setMargin(8, 8, 0, 0);
        tab.getBottomBorder().setMargin(8, 8, 0, 0);
        tab.getTopBorder().setBackground(null);
        tab.getStyle().setColor(0);
    }

    /**
     * Sets the highlight as the tab's background.
     */
    public final void onHovered(Component tab) {
        tab.getStyle().setBackground(this.highlight);
    }
}
