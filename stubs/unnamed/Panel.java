// Stand-in for the widget toolkit: the general-purpose container.
package unnamed;

public class Panel extends Container {
}
