// Stand-in for the widget toolkit: source of named images.
package unnamed;

public interface ResourceLoader {
	Image getImage(String name);
}
