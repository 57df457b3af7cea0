// Stand-in for the widget toolkit: a flow layout with aligned rows.
package unnamed;

public class Spacer extends FlowLayout {
}
