/*
 * Receives a message as an int code plus a payload, and may fail with PlaybackError.
 */
package unnamed;

public interface MessageHandler2 {
    void handleMessage(int i, Object obj) throws PlaybackError;
}
