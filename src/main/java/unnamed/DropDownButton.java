/*
 * Drop-down field that paints the selected entry beside an arrow button and places its choice
 * popup next to itself. paint draws the current item through the list renderer, then the arrow
 * from image resources, falling back to a gradient box with a drawn triangle when the needed image
 * is missing. showPopup adds OK and cancel commands by device type and orientation, then either
 * centers the popup or opens it above or below the field.
 */
package unnamed;

import java.util.Vector;

public final class DropDownButton extends Field
{
    private static boolean enabledByDefault = true;
    private boolean enabledFlag;
    private Image arrowIcon;
    private Image arrowIconFocus;

    public DropDownButton(Vector items)
    {
        super(items);
        enabledFlag = enabledByDefault;
        arrowIcon = BaseForm.resources.getImage("DropDown_icon");
        arrowIconFocus = BaseForm.resources.getImage("DropDown_icon_focus");
    }

    public final void paint(Graphics graphics)
    {
        Style style = getStyle();
        int leftPadding = style.getPadding(isRTL(), 1);
        int rightPadding = style.getPadding(isRTL(), 3);
        graphics.setFont(style.getFont());
        graphics.setColor(style.getForeground());
        ListModel model = getModel();
        ListRenderer renderer = getRenderer();
        Object item = model.get(model.getSelectedIndex());
        // Without an arrow image, the button width falls back to the font height.
        int iconWidth = arrowIcon != null ? arrowIcon.getWidth() : style.getFont().getHeight();
        int startX = getX() + style.getPadding(false, 0);
        if (isRTL())
        {
            startX += iconWidth;
        }
        if (model.size() > 0)
        {
            Component rendererComp = renderer.getCellComponent(this, item, model.getSelectedIndex(), hasFocus());
            rendererComp.setX(startX);
            rendererComp.setY(getY() + style.getPadding(false, 0));
            // Width 100, icon 16 and paddings of 2 leave the cell 100 - 16 - 4 - 2 = 78 pixels.
            rendererComp.setWidth(getWidth() - iconWidth - rightPadding * 2 - leftPadding);
            rendererComp.setHeight(getHeight() - style.getPadding(false, 0) - style.getPadding(false, 2));
            rendererComp.paint(graphics);
        }
        graphics.setFont(style.getSelectedFont());
        int baseY = getY();
        int height = getHeight();
        int width = iconWidth + 2;
        int baseX = getX();
        // In left-to-right layout the padding terms cancel, so x 10, width 100 and icon 16 put the
        // icon at 94, flush right.
        int buttonLeft = isRTL() ? baseX + leftPadding : baseX + (getWidth() - iconWidth - rightPadding + rightPadding);
        // Each focus state uses only its own image, and falls through to the drawn arrow when that
        // image is missing.
        if (arrowIcon != null && !hasFocus())
        {
            graphics.drawImage(arrowIcon, buttonLeft, baseY + height / 2 - arrowIcon.getHeight() / 2);
            return;
        }
        if (arrowIconFocus != null && hasFocus())
        {
            graphics.drawImage(arrowIconFocus, buttonLeft, baseY + height / 2 - arrowIconFocus.getHeight() / 2);
            return;
        }
        int color = graphics.getColor();
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        int newColor;
        // Bright colors with every channel above 128 are halved, so 0xC0C0C0 becomes 0x606060;
        // zero gets a fixed color; anything else has each channel doubled and capped at 255, so
        // 0x405080 becomes 0x80A0FF.
        if (red > 128 && green > 128 && blue > 128)
        {
            int darkRed = Math.max(red >> 1, 0);
            int darkGreen = Math.max(green >> 1, 0);
            int darkBlue = Math.max(blue >> 1, 0);
            newColor = (darkRed << 16 & 0xff0000) | (darkGreen << 8 & 65280) | (darkBlue & 255);
        }
        else if (color == 0)
        {
            newColor = 0x222222;
        }
        else
        {
            int brightRed = Math.min(red << 1, 255);
            int brightGreen = Math.min(green << 1, 255);
            int brightBlue = Math.min(blue << 1, 255);
            newColor = (brightRed << 16 & 0xff0000) | (brightGreen << 8 & 65280) | (brightBlue & 255);
        }
        graphics.fillGradient(graphics.getColor(), newColor, buttonLeft, baseY, width, height, false);
        graphics.setColor(color);
        graphics.drawRect(buttonLeft, baseY, width, height - 1);
        width--;
        height--;
        graphics.translate(buttonLeft + 1, baseY + 1);
        graphics.setColor(0x111111);
        // Corners are given on a 16-unit grid and scaled to the button; the third corner reuses
        // the first's y, so the top edge is flat.
        int arrowX1 = roundScaled(2.5652082F, 16.0F, width);
        int arrowY1 = roundScaled(4.4753666F, 16.0F, height);
        int arrowX2 = roundScaled(8.287269F, 16.0F, width);
        int arrowY2 = roundScaled(10.0F, 16.0F, height);
        int arrowX3 = roundScaled(13.516078F, 16.0F, width);
        int arrowY3 = arrowY1;
        // The dark copy one pixel right and down acts as a shadow under the foreground arrow, and
        // the final translate undoes the net shift of buttonLeft and baseY.
        graphics.fillTriangle(arrowX1, arrowY1, arrowX2, arrowY2, arrowX3, arrowY3);
        graphics.translate(-1, -1);
        graphics.setColor(style.getForeground());
        graphics.fillTriangle(arrowX1, arrowY1, arrowX2, arrowY2, arrowX3, arrowY3);
        graphics.translate(-buttonLeft, -baseY);
    }

    protected final Size getPreferredSize()
    {
        return new Size(arrowIcon.getWidth(), arrowIcon.getHeight());
    }

    private static int roundScaled(float value, float max, int size)
    {
        // Rounds up only when the fraction exceeds one half: 8.287269 of 16 at size 20 is 10.36
        // and gives 10, and exactly 12.5 stays 12.
        float scaled = value / max * size;
        int rounded = (int) scaled;
        if (scaled - rounded > 0.5F)
        {
            rounded++;
        }
        return rounded;
    }

    protected final Command showPopup(Dialog dialog, ChoiceList choiceList)
    {
        if (Config.getInstance().getBoolean("popupTitleBool", false))
        {

        }
        // Touch devices get only an optional cancel command; otherwise landscape adds OK then
        // cancel, and portrait adds cancel then OK.
        if (enabledFlag)
        {
            dialog.setBackCommand(dialog.getCommands().getCancelCommand());
            if (Display.getInstance().isTouchDevice())
            {
                if (Config.getInstance().getBoolean("popupCancelBodyBool", false))
                {
                    dialog.addCommands(new Command[]{dialog.getCommands().getCancelCommand()});
                }
            }
            else if (Display.getInstance().isLandscape())
            {
                dialog.addCommand(dialog.getCommands().getOkCommand());
                dialog.addCommand(dialog.getCommands().getCancelCommand());
            }
            else
            {
                dialog.addCommand(dialog.getCommands().getCancelCommand());
                dialog.addCommand(dialog.getCommands().getOkCommand());
            }
        }
        if (Config.getInstance().getBoolean("centeredPopupBool", false))
        {
            return dialog.show("Center", true);
        }
        Form form = getForm();
        // Wider of field and list, plus the configured gap, capped at the form's content width.
        int preferredWidth = Math.max(getWidth(), choiceList.getPreferredWidth());
        int popupWidth = Math.min(preferredWidth + Config.getInstance().getSettings().getPopupGap(), form.getContentPane().getWidth());
        Component dialogComponent = dialog.getDialogComponent();
        Style style = dialogComponent.getStyle();
        int totalHeight = dialogComponent.getPreferredHeight() + style.getMargin(false, 0) + style.getMargin(false, 2);
        Component titleComp = dialog.getTitleComponent();
        totalHeight += titleComp.getPreferredHeight() + titleComp.getStyle().getMargin(false, 0) + titleComp.getStyle().getMargin(false, 2);
        int bottom = 0;
        int fieldTop = getAbsoluteY();
        int availableHeight = form.getHeight();
        // With more than one child, the first child's height and margins come off the available
        // height.
        if (form.getChildCount() > 1)
        {
            Component topBar = form.getChild(0).getComponent();
            availableHeight -= topBar.getHeight();
            Style topStyle = topBar.getStyle();
            availableHeight -= topStyle.getMargin(0) + topStyle.getMargin(2);
        }
        int top;
        if (totalHeight < availableHeight)
        {
            // open above the field when it sits in the lower half, below it otherwise
            if (fieldTop > availableHeight / 2)
            {
                // With 300 pixels available, a 100-pixel popup and the field at 200, bottom 100
                // and top 100 put the popup right above the field.
                bottom = availableHeight - fieldTop;
                top = fieldTop - totalHeight;
            }
            else
            {
                // A field at 50 that is 20 pixels high gives top 70 and bottom 300 - 70 - 100 =
                // 130.
                top = fieldTop + getHeight();
                bottom = availableHeight - top - totalHeight;
            }
        }
        else
        {
            // A popup taller than the space starts at the top with no bottom margin.
            top = 0;
        }
        int fieldX = getAbsoluteX();
        // The right margin is the space left past the popup when its left edge lines up with the
        // field.
        int rightSpace = form.getWidth() - fieldX - popupWidth;
        if (rightSpace < 0)
        {
            rightSpace = 0;
        }
        return dialog.show(Math.max(top, 0), Math.max(bottom, 0), Math.max(0, 0), Math.max(rightSpace, 0), false, true);
    }
}
