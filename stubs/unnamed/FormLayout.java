// Stand-in for the widget toolkit: the border layout under another name.
package unnamed;

public class FormLayout extends BorderLayout {
}
