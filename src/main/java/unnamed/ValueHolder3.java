/*
 * Holds one ValueBox, created with the holder and never reassigned.
 */
package unnamed;

public final class ValueHolder3 {
    public final ValueBox value = new ValueBox();
}
