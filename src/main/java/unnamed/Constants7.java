/*
 * Holds zero as DEFAULT_VALUE; loading the class also creates one discarded zzgjc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgjc;

public abstract class Constants7 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new zzgjc();
    }
}
