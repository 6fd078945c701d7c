/*
 * Keeps the session number in private preferences, where the file and the key share one name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored session number and the flags of its first-start sync. */
public final class SessionStore {
    public final SharedPreferences preferences;

    public SessionStore(Context context) {
        this.preferences = context.getSharedPreferences("session_ns", Context.MODE_PRIVATE);
    }

    public int getSessionNumber() {
        // A session number that was never stored reads as 0.
        return preferences.getInt("session_ns", 0);
    }

    public void setSessionNumber(int sessionNumber) {
        // apply writes to disk in the background.
        preferences.edit().putInt("session_ns", sessionNumber).apply();
    }
}
