/*
 * Defines ZERO as 0 and constructs one zzfow instance during class initialization, discarding it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfow;

/** @noinspection ALL*/
public abstract class SdkInitConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new zzfow();
    }
}
