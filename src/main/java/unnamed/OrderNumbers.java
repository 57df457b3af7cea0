/*
 * Holds an order's chosen numbers as a single string.
 */
package unnamed;

public final class OrderNumbers {
    public String numbers;
}
