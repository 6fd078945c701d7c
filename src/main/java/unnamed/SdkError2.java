/*
 * Immutable error value carrying only a message, where equality and hash depend on the message
 * alone and toString always reports the code as null.
 */
package unnamed;

public final class SdkError2 implements ErrorInfo {
    public final String message;

    public SdkError2(final String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SdkError2 && this.message.equals(((SdkError2)o).message));
    }

    @Override
    public final int hashCode() {
        // The hash is the message's hash times 31, so a message hash of 2 gives 62.
        return this.message.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SdkError(message=" + this.message + ", code=null)";
    }
}
