// Stand-in for the widget toolkit: the screen a component belongs to (a Form).
package unnamed;

public interface Session {
}
