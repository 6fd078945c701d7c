/*
 * Holds a single mutable float that callers read and write directly, starting at 0.
 */
package unnamed;

public final class ScaleHolder {
    public float value;
}
