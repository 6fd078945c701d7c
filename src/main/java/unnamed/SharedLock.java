/*
 * Holds one static zzdoj instance, created when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdoj;

public abstract class SharedLock {
    public static final zzdoj LOCK = new zzdoj();
}
