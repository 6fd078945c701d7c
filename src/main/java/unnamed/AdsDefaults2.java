package unnamed;

import com.google.android.gms.internal.ads.zzcph;

public abstract class AdsDefaults2 {
    public static final int MODE_DEFAULT;

    static {
        // Assigned in the static block, not inline, so it is no compile-time constant and reading
        // it triggers class initialization.
        MODE_DEFAULT = 0;
        // Created only for the side effects of its construction.
        new zzcph();
    }
}
