/*
 * Copies optional user settings from a mediation Bundle into the Inneractive SDK, and a null
 * bundle changes nothing.
 */
package fyber;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;

public final class InneractiveUserParams {
    public static void applyUserParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            InneractiveUserConfig inneractiveUserConfig = new InneractiveUserConfig();
            // Age is set only when the key is present, so a missing key leaves the config as built
            // rather than setting 0.
            if (bundle.containsKey("age")) {
                inneractiveUserConfig.setAge(bundle.getInt("age", 0));
            }
            // User params are applied even without an age, and mute is left untouched when its key
            // is missing.
            InneractiveAdManager.setUserParams(inneractiveUserConfig);
            if (bundle.containsKey("muteVideo")) {
                InneractiveAdManager.setMuteVideo(bundle.getBoolean("muteVideo", false));
            }
        }
    }
}
