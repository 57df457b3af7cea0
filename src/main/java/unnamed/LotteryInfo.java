/*
 * Plain record describing one lottery: identifiers, text, an enabled flag and named sub-items.
 */
package unnamed;

public final class LotteryInfo {
    public String code;
    public String description;
    public boolean enabled;
    public String id;
    public NamedItem[] items;
    public String name;
    public String remark;
}
