/*
 * Amount and remark as strings; toString appends the yuan sign to the amount.
 */
package unnamed;

public final class Money {
    public String amount = "";
    public String remark = "";
    public String toString() {
        return amount + "元";
    }
}
