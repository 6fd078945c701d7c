/*
 * Builds an error-event log line only when get is called. Type 0 formats the event code together
 * with the ErrorInfo's own code and message. Any other type appends the ErrorInfo's string form.
 */
package io.bidmachine;

import io.bidmachine.utils.ErrorInfo;
import io.bidmachine.utils.lazy.LazySupplier;

public final class ErrorEventMessage implements LazySupplier {
    public final byte type;

    public final int code;
    public final ErrorInfo error;

    public ErrorEventMessage(int i, ErrorInfo iabError, byte type) {
        this.type = type;
        this.code = i;
        this.error = iabError;
    }

    @Override // io.bidmachine.utils.lazy.LazySupplier
    public final Object get() {
        ErrorInfo iabError = this.error;
        int i = this.code;
        switch (this.type) {
            case 0:
                int code = iabError.code;
                String message = iabError.message;
                // Example: code 3 with error code 101 and message "timeout" gives "Dispatching
                // error event to server - (3-101) - timeout".
                StringBuilder append = new StringBuilder("Dispatching error event to server - (").append(i).append("-").append(code).append(") - ");
                return append.append(message).toString();
            default:
                return "Sending error event to server - " + i + ", error - " + iabError;
        }
    }
}
