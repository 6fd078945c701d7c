/*
 * A ConnectException that keeps a separate cause in a field and returns it from getCause,
 * alongside its message.
 */
package unnamed;

import java.net.ConnectException;

public final class ConnectFailure extends ConnectException {
    public final Throwable cause;

    public ConnectFailure(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
