/*
 * Holds a zero flags constant; loading the class also constructs a zzcrw instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcrw;

public abstract class AdsDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new zzcrw();
    }
}
