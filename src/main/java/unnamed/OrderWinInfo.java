/*
 * Win status, stake and multiplier of an order, all kept as strings.
 */
package unnamed;

public final class OrderWinInfo {
    public String winStatus;
    public String totalStake;
    public String multi;
}
