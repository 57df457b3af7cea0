/*
 * Holds one input field's code, name, value and type, each starting empty.
 */
package unnamed;

public final class ChargeInputField {
    public String code = "";
    public String name = "";
    public String value = "";
    public String type = "";

}
