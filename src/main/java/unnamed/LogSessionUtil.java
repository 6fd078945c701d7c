/*
 * Copies the media source's log session id into builder.format under "log-session-id", unless
 * SessionIds.isNone reports it as the none id.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionUtil {
    public static void applyLogSessionId(SessionBuilder builder, FormatHolder mediaSourceFactory) {
        SessionHolder sessionHolder = mediaSourceFactory.sessionHolder;
        // Throws NullPointerException when sessionHolder is null.
        sessionHolder.getClass();
        LogSessionId sessionId = sessionHolder.logSessionId;
        LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
        if (!SessionIds.isNone(sessionId)) {
            builder.format.setString("log-session-id", sessionId.getStringId());
        }
    }
}
