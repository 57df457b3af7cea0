/*
 * Plain holder for a count, an enabled flag and a ratio.
 */
package unnamed;

public final class Settings {
    public int count;
    public boolean enabled;
    public float ratio;
}
