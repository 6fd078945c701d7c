/*
 * Holds one shared zzecy instance, created when the class loads and exposed as EMPTY.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzecy;

public abstract class ProviderHolder {
    
    public static final zzecy EMPTY;
    
    static {
        zzecy sentinel = new zzecy();
        EMPTY = sentinel;
    }
}
