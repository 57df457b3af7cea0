/*
 * Card record whose label puts the whole stored number after the name, unshortened.
 */
package unnamed;

public final class CardInfo {
    public String code;
    public String name;
    public String number;
    public String toString() {
        String str = name + "（尾号"+number+"）";
       
        return str;
    }
}
