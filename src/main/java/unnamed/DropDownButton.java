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
        DropDownButton field = this;
        Graphics g = graphics;
        DropDownButton self = this;
        Style style = field.getStyle();
        int leftPadding = style.getInset(field.isHighlighted(), 1);
        int rightPadding = style.getInset(field.isHighlighted(), 3);
        Graphics graphics2 = g;
        Component comp = field;
        Graphics g2 = graphics2;
        Style s = comp.getStyle();
        g2.setFont(s.getFont());
        g2.setColor(s.getForeground());
        ListModel model = field.getModel();
        ListRenderer renderer = field.getRenderer();
        Object item = model.get(model.getSelectedIndex());
        int iconWidth = self.arrowIcon != null ? self.arrowIcon.getWidth() : style.getFont().getHeight();
        int startX = field.getX() + style.getInset(false, 0);
        if (field.isHighlighted())
        {
            startX += iconWidth;
        }
        if (model.size() > 0)
        {
            Component rendererComp = renderer.renderItem(field, item, model.getSelectedIndex(), field.isPressed());
            rendererComp.setX(startX);
            rendererComp.setY(field.getY() + style.getInset(false, 0));
            rendererComp.setWidth(field.getWidth() - iconWidth - rightPadding * 2 - leftPadding);
            rendererComp.setHeight(field.getHeight() - style.getInset(false, 0) - style.getInset(false, 2));
            rendererComp.paint(graphics2);
        }
        graphics2.setFont(style.getSelectedFont());
        int baseY = field.getY();
        int height = field.getHeight();
        int width = iconWidth + 2;
        int baseX = field.getX();
        int buttonLeft = field.isHighlighted() ? baseX + leftPadding : baseX + (field.getWidth() - iconWidth - rightPadding + rightPadding);
        if (self.arrowIcon != null && !self.isPressed())
        {
            graphics2.drawImage(self.arrowIcon, buttonLeft, baseY + height / 2 - self.arrowIcon.getHeight() / 2);
            return;
        }
        if (self.arrowIconFocus != null && self.isPressed())
        {
            graphics2.drawImage(self.arrowIconFocus, buttonLeft, baseY + height / 2 - self.arrowIconFocus.getHeight() / 2);
            return;
        }
        int color = graphics2.getColor();
        int oldColor = color;
        color = oldColor;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        color = oldColor;
        int newColor;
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
        int color2 = newColor;
        graphics2.fillGradient(graphics2.getColor(), color2, buttonLeft, baseY, width, height, false);
        graphics2.setColor(oldColor);
        graphics2.drawRect(buttonLeft, baseY, width, height - 1);
        width--;
        height--;
        graphics2.translate(buttonLeft + 1, baseY + 1);
        graphics2.setColor(0x111111);
        int arrowX1 = roundScaled(2.5652082F, 16.0F, width);
        int arrowY1 = roundScaled(4.4753666F, 16.0F, height);
        int arrowX2 = roundScaled(8.287269F, 16.0F, width);
        int arrowY2 = roundScaled(10.0F, 16.0F, height);
        int arrowX3 = roundScaled(13.516078F, 16.0F, width);
        int arrowY3 = arrowY1;
        graphics2.fillTriangle(arrowX1, arrowY1, arrowX2, arrowY2, arrowX3, arrowY3);
        graphics2.translate(-1, -1);
        graphics2.setColor(style.getForeground());
        graphics2.fillTriangle(arrowX1, arrowY1, arrowX2, arrowY2, arrowX3, arrowY3);
        graphics2.translate(-buttonLeft, -baseY);
    }

    protected final Size getPreferredSize()
    {
        return new Size(arrowIcon.getWidth(), arrowIcon.getHeight());
    }

    private static int roundScaled(float value, float max, int size)
    {
        float scaled = value / max * size;
        int rounded = (int) scaled;
        if (scaled - rounded > 0.5F)
        {
            rounded++;
        }
        return rounded;
    }

    protected final Command layoutPopup(Dialog dialog, ChoiceList choiceList)
    {
        if (Config.getInstance().getBoolean("popupTitleBool", false))
        {

        }
        if (enabledFlag)
        {
            dialog.setLeftCommand(dialog.getCommands().getCancelCommand());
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
        int preferredWidth = Math.max(getWidth(), choiceList.getPreferredWidth());
        int popupWidth = Math.min(preferredWidth + Config.getInstance().getSettings().getPopupGap(), form.getContentPane().getWidth());
        Component dialogComponent = dialog.getDialogComponent();
        Style style = dialogComponent.getStyle();
        int totalHeight = dialogComponent.getPreferredHeight() + style.getBorder(false, 0) + style.getBorder(false, 2);
        Component titleComp = dialog.getTitleComponent();
        totalHeight += titleComp.getPreferredHeight() + titleComp.getStyle().getBorder(false, 0) + titleComp.getStyle().getBorder(false, 2);
        int bottom = 0;
        int listTop = getListTop();
        int gap = form.getHeight();
        if (form.getChildCount() > 1)
        {
            Component topBar = form.getChild(0).getComponent();
            gap -= topBar.getHeight();
            Style topStyle = topBar.getStyle();
            gap -= topStyle.getInsetSize(0) + topStyle.getInsetSize(2);
        }
        int top;
        if (totalHeight < gap)
        {
            // open above the field when it sits in the lower half, below it otherwise
            if (listTop > gap / 2)
            {
                bottom = gap - listTop;
                top = listTop - totalHeight;
            }
            else
            {
                top = listTop + getHeight();
                bottom = gap - top - totalHeight;
            }
        }
        else
        {
            top = 0;
        }
        int headerHeight = getHeaderHeight();
        int rightSpace = form.getWidth() - headerHeight - popupWidth;
        if (rightSpace < 0)
        {
            rightSpace = 0;
        }
        return dialog.layout(Math.max(top, 0), Math.max(bottom, 0), Math.max(0, 0), Math.max(rightSpace, 0), false, true);
    }
}
