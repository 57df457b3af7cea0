/*
 * Text button styled as a link: skins removed, focus, pressed and selected padding set to zero,
 * and fixed foreground colors set, focus and pressed sharing one.
 */
package unnamed;

public final class LinkButton extends Button
{
    public LinkButton(String text)
    {
        super(text);
        getStyle().setSkin(null);
        getFocusStyle().setSkin(null);
        getPressedStyle().setSkin(null);
        getFocusStyle().setPadding(0);
        getPressedStyle().setPadding(0);
        getSelectedStyle().setPadding(0);
        getSelectedStyle().setFgColor(2250154);
        getFocusStyle().setFgColor(16742144);
        getPressedStyle().setFgColor(16742144);
    }
}
