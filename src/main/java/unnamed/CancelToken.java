/*
 * Holds an optional cancellation cause, plus two shared instances, LIGHT and HEAVY. The static
 * initializer leaves both shared instances null when zzo.e is set, and otherwise creates them with
 * a null cause.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

import java.util.concurrent.CancellationException;

public final class CancelToken {

    public static CancelToken LIGHT;
    public static CancelToken HEAVY;

    public final Throwable cause;

    static {
        if (zzo.e) {
            LIGHT = null;
            HEAVY = null;
        } else {
            LIGHT = new CancelToken(null);
            HEAVY = new CancelToken(null);
        }
    }

    public CancelToken(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
