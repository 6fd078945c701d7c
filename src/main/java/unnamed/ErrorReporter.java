/*
 * Forwards throwables to Firebase Crashlytics only while both the initialized and enabled flags
 * are set; otherwise they are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ErrorReporter {
    public final static ErrorReporter instance = new ErrorReporter();
    public static final Logger2 logger = new Logger2("ErrorReporter");
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static void reportError(Throwable error) {
        // A null error throws NullPointerException here, even when reporting is off.
        error.getClass();
        // Both flags start false and nothing in this class sets them, so reports are dropped until
        // other code does.
        if(!initialized.get() || !enabled.get()) {
            return;
        }
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
