/*
 * Holds one zzuo value, fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuo;

public final class ConfigHolder3 {
    public final zzuo config;

    public ConfigHolder3(zzuo config) {
        this.config = config;
    }
}
