/*
 * Plain bank card record with a short display label.
 */
package unnamed;

public final class BankCard {
    public String bankName;
    public String number;
    public String type;
    public String code;
    public String toString() {
        // number needs at least four characters, or substring throws; "6222001234" gives "1234".
        // type must be non-null.
        String str = bankName + "(尾号" + number.substring(number.length() - 4) + ")";
        if (type.equalsIgnoreCase("katong"))
            str += "卡通";
        return str;
    }
}
