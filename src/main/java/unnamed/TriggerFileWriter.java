/*
 * Creates an empty marker file for a session, named after the profiling result's trigger type, and
 * logs instead of throwing on failure.
 */
package unnamed;

import android.os.ProfilingResult;
import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class TriggerFileWriter implements Consumer {
    public final SessionFileStore fileManager;
    public final String sessionId;

    public TriggerFileWriter(SessionFileStore fileManager, String sessionId) {
        this.fileManager = fileManager;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object obj) {
        String str;
        SessionFileStore store = this.fileManager;
        String session = this.sessionId;
        // A type of 8 maps to anomaly and 7 to oom, and any other value, such as 3, maps to
        // unknown.
        int triggerType = ((ProfilingResult) obj).getTriggerType();
        if (triggerType == 8) {
            str = "trigger-type-anomaly";
        } else if (triggerType == 7) {
            str = "trigger-type-oom";
        } else {
            str = "trigger-type-unknown";
        }
        try {
            // createNewFile returns false when the marker already exists, and that case is only
            // logged at debug level when it is loggable.
            if (!store.files.getSessionFile(session, str).createNewFile()) {
                String str3 = "Trigger file " + str + " exists for session: " + session;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", str3, null);
                }
            }
        } catch (IOException unused) {
            Log.e("FirebaseCrashlytics", "Unable to touch trigger file ".concat(str), null);
        }
    }
}
