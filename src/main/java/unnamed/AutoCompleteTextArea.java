/*
 * Combines a text field with an optional DropDownButton in a BorderLayout panel, with the field in
 * the center and the button on the east. Two nine-image skins are built once when the class loads
 * and shared by every instance; the panel wears the normal one while the field's own skins are
 * cleared. With items supplied, the field starts on the first item and picking an entry writes it
 * into the field unless the caller passes its own listener.
 */
package unnamed;

import java.util.Vector;

public final class AutoCompleteTextArea extends Panel
{
    TextField textArea;
    DropDownButton dropDown;
    private static final String[] INPUT_NAMES;
    private static final String[] FOCUS_NAMES;
    private static final Skin normalSkin;
    private static final Skin focusSkin;

    static
    {
        INPUT_NAMES = new String[]{"input_top_center", "input_bottom_center", "input_mid_left", "input_mid_right", "input_top_left", "input_top_right", "input_bottom_left", "input_bottom_right", "input_mid_center"};
        FOCUS_NAMES = new String[]{"input_top_center_focus", "input_bottom_center_focus", "input_mid_left_focus", "input_mid_right_focus", "input_top_left_focus", "input_top_right_focus", "input_bottom_left_focus", "input_bottom_right_focus", "input_mid_center_focus"};
        normalSkin = buildSkin(INPUT_NAMES);
        focusSkin = buildSkin(FOCUS_NAMES);
    }

    public AutoCompleteTextArea(String text, Vector vector, CommandListener commandListener)
    {
        super.setName("AutoCompleteTextArea");
        setLayout(new BorderLayout());
        textArea = new TextField(text);
        add("Center", textArea);
        textArea.getStyle().setSkin(null);
        textArea.getFocusStyle().setSkin(null);
        getStyle().setMargin(0, 0, 0, 0);
        textArea.getFocusStyle().setPadding(0, 0, 0, 0);
        textArea.getSelectedStyle().setPadding(0, 0, 0, 0);
        getStyle().setSkin(normalSkin);
        textArea.addFocusListener(new AutoCompleteFocusListener(this));
        // A null or empty vector leaves dropDown null, so getDropDown then returns null.
        if (vector != null && vector.size() > 0)
        {
            // The first item replaces the text argument, so that text only shows when there are no
            // items.
            textArea.setText(vector.elementAt(0).toString());
            dropDown = new DropDownButton(vector);
            add("East", dropDown);
            // A caller-supplied listener replaces the default copy-into-field behaviour; only one
            // of the two is attached.
            if (commandListener != null)
            {
                dropDown.addListener(commandListener);
            }
            else
            {
                dropDown.addListener(new AutoCompleteSelectListener(this, vector));
            }
            dropDown.getStyle().setSkin(null);
            dropDown.getFocusStyle().setSkin(null);
        }
    }

    public final void addContent(Component component)
    {
        textArea.addContent(component);
    }

    public final DropDownButton getDropDown()
    {
        return dropDown;
    }

    public final void setItems(Vector vector, CommandListener commandListener)
    {
        // Only adds a drop-down when none exists; with one already present, or with null or empty
        // items, the call does nothing, so removeDropDown must come first to swap items.
        if (vector != null && vector.size() > 0 && dropDown == null)
        {
            dropDown = new DropDownButton(vector);
            add("East", dropDown);
            if (commandListener != null)
            {
                dropDown.addListener(commandListener);
            }
            else
            {
                // The default listener here is AutoCompleteSelectAltListener, not the one the
                // constructor uses, and the field text is left as it is.
                dropDown.addListener(new AutoCompleteSelectAltListener(this, vector));
            }
            dropDown.getStyle().setSkin(null);
            dropDown.getFocusStyle().setSkin(null);
        }
    }

    public final void removeDropDown()
    {
        removeComponent(dropDown);
        // Clearing the field lets a later setItems build a new drop-down.
        dropDown = null;
    }

    public final TextField getTextArea()
    {
        return textArea;
    }

    private static Skin buildSkin(String[] names)
    {
        // Both name arrays have exactly nine entries, filling every slot that Skin.create reads.
        Image[] images = new Image[9];
        for (int i = 0; i < names.length; i++)
        {
            images[i] = BaseForm.resources.getImage(names[i]);
        }
        return Skin.create(images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8]);
    }

    public final TextInput asComponent()
    {
        return textArea;
    }

    public final String getText()
    {
        return textArea.getText();
    }

    public final void onResize(int v)
    {
        // The argument is ignored; every resize resets the field padding to 3.
        textArea.setPadding(3);
    }

    public final String getInputText() { return getText(); }
    public final boolean isEmpty() { return getText().length() == 0; }

    static Skin getNormalSkin()
    {
        return normalSkin;
    }

    static Skin getFocusSkin()
    {
        return focusSkin;
    }
}
