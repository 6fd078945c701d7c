/*
 * Log environments, each tied to a number from 0 to 3 that is stored as a byte and widened back to
 * int by getNumber.
 */
package unnamed;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final byte number;

    LogEnvironment(int number) {
        this.number = (byte) number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
