/*
 * Three update types, each carrying a byte code of 0, 1 or 2 in declaration order.
 */
package unnamed;

public enum UpdateType {
    NO_UPDATE(0),
    FLEXIBLE(1),
    IMMEDIATE(2);

    public final byte value;

    private UpdateType(int value) {
        this.value = (byte) value;
    }
}
