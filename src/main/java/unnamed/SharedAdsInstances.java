package unnamed;

import com.google.android.gms.internal.ads.zzdci;

/**
 * Holds one process-wide zzdci instance, created when the class initializes.
 */
public abstract class SharedAdsInstances {
    public static final zzdci SHARED = new zzdci();
}
