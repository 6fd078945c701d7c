/*
 * Holds a single zzeug, created at class initialization and shared statically.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeug;

public abstract class GlobalInstanceHolder {
    public static final zzeug sharedInstance = new zzeug();
}
