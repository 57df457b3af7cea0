/*
 * Id and name pair that displays as its name, which is null if unset.
 */
package unnamed;

public final class NamedItem {
    public String id;
    public String name;
    public String toString() {
        return name;
    }
}
