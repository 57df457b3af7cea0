// Stand-in for the widget toolkit: container alias level between Container and Panel.
package unnamed;

public class Items extends Container {
}
