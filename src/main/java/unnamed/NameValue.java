/*
 * Mutable name/value string pair whose fields start as empty strings.
 */
package unnamed;

public final class NameValue {
    public String name = "";
    public String value = "";
}
