/*
 * Holds one zzdle instance, created at class load and shared statically.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdle;

public abstract class GmsAdsHolder {
    public static final zzdle sharedInstance = new zzdle();
}
