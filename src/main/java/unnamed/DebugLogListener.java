/*
 * Formats each trackable event as one line and writes it to the Crashlytics log. This happens only
 * when the config enables analytics logs and the error reporter is both initialized and enabled.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfig;

import java.util.Iterator;
import java.util.Set;

public final class DebugLogListener {
    /**
     * Must be assigned before onEvent is called, because onEvent reads it without a null check.
     */
    public CrashlyticsConfig config;

    public final void onEvent(TrackableEvent debugEvent) {
        StringBuilder sb;
        debugEvent.getClass();
        CrashlyticsConfig debugConfig = this.config;
        if (debugConfig.getAnalyticsLogsEnabled()) {
            StringBuilder sb2 = new StringBuilder(debugEvent.getName());
            Set<String> keySet = debugEvent.getData().keySet();
            Iterator<String> it = keySet.iterator();
            // The separator is added only when there is at least one entry. For example, name
            // "level_end" with data score=5 and lives=2 gives "level_end: score=5, lives=2", in
            // keySet iteration order.
            if (it.hasNext()) {
                sb2.append(": ");
            }
            while (true) {
                boolean hasNext = it.hasNext();
                sb = sb2;
                if (!hasNext) {
                    break;
                }
                String next = it.next();
                sb.append(next);
                sb.append('=');
                sb.append(debugEvent.getData().get(next));
                if (it.hasNext()) {
                    sb.append(", ");
                }
                sb2 = sb;
            }
            String line = sb.toString();
            if (ErrorReporter.initialized.get() && ErrorReporter.enabled.get()) {
                FirebaseCrashlytics.getInstance().log(line);
            }
        }
    }
}
