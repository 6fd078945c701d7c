/*
 * Holds one process-wide zzflu instance, created when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflu;

public abstract class GmsHolder {
    public static final zzflu INSTANCE = new zzflu();
}
