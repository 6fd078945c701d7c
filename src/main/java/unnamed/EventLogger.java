/*
 * Logging interface that takes plain messages at several severity levels, plus event, action,
 * debug-event and trace messages and a clear call.
 */
package unnamed;

public interface EventLogger {
    void logError(String msg);

    void logWarning(String msg);

    void logInfo(String msg);

    void logVerbose(String msg);

    void logEvent(String msg);

    void logAction(String msg);

    void clear();

    void logDebugEvent(String msg);

    void logTrace(String msg);

}
