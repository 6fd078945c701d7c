/*
 * Message events with fixed numbers 0 to 2, stored as a byte and widened back to int by getNumber.
 */
package unnamed;

public enum MessageEvent implements NumberedValue {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final byte number;
    MessageEvent(int number) {
        this.number = (byte) number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
