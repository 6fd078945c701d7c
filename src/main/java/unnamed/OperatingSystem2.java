/*
 * Operating system enum whose constants carry fixed numbers 0 to 3, stored as a byte and returned
 * by getNumber.
 */
package unnamed;

public enum OperatingSystem2 implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final byte number;

    OperatingSystem2(int number) {
        this.number = (byte) number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
