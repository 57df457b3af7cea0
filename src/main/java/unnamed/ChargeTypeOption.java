/*
 * Holds a charge type's code and name; toString returns the code.
 */
package unnamed;

public final class ChargeTypeOption {
    public String code;
    public String name;
    public String toString() {
        return code;
    }
}
