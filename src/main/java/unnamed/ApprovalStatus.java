/*
 * Enumerates approval outcomes, each with a numeric code; UNKNOWN uses -1, apart from the positive
 * codes 1 to 3.
 */
package unnamed;

public enum ApprovalStatus implements CodedValue {
    UNKNOWN(-1),
    ACCEPTED(1),
    REJECTED(2),
    PARTIAL(3);

    public static final EventLog CONVERTER = new EventLog((byte) 20);
    public final int code;

    ApprovalStatus(int code) {
        this.code = code;
    }
}
