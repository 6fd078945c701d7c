package unnamed;

import com.google.android.gms.internal.ads.zzcsa;

public abstract class SharedDefaults {
    public static final int DEFAULT_VALUE;

    static {
        // Because the value is assigned in the static block, reading DEFAULT_VALUE also runs the
        // zzcsa construction.
        DEFAULT_VALUE = 0;
        // Constructed only for the side effects of its initialization.
        new zzcsa();
    }
}
