/*
 * Holds a zero constant; loading the class also builds a zzgci instance that is discarded.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgci;

public abstract class Defaults3 {
    public static final int VALUE;

    static {
        VALUE = 0;
        new zzgci();
    }
}
