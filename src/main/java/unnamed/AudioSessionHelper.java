/*
 * Copies the session id from a format holder's session onto an AudioTrack, skipping ids that
 * SessionIdUtils reports as none. A null session holder throws NullPointerException through
 * getClass.
 */
package unnamed;

import android.media.AudioTrack;

public abstract class AudioSessionHelper {
    public static void setSessionId(AudioTrack audioTrack, FormatHolder formatHolder) {
        SessionHolder sessionHolder = formatHolder.session;
        sessionHolder.getClass();
        if (!SessionIdUtils.isNone(sessionHolder.sessionId)) {
            audioTrack.setLogSessionId(sessionHolder.sessionId);
        }
    }

}
