/*
 * Named feature flag that adds itself to the static registry when constructed. isAllowlisted is
 * true when EnabledFlags.keys contains the flag's key. On eng and userdebug builds only, the key
 * with a ":dev" suffix also counts. isAndroid13OrLater checks for SDK level 33 or higher.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class RegisteredFlag {
    public static final HashSet registry = new HashSet();
    public final String name;
    public final String key;

    public RegisteredFlag(String name, String key) {
        this.name = name;
        this.key = key;
        registry.add(this);
    }

    public boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public boolean isAllowlisted() {
        HashSet enabled = EnabledFlags.keys;
        String flagKey = this.key;
        if (!enabled.contains(flagKey)) {
            String buildType = Build.TYPE;
            if ("eng".equals(buildType) || "userdebug".equals(buildType)) {
                if (enabled.contains(flagKey + ":dev")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
