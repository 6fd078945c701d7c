/*
 * Holds one shared zzcrt instance, created when the class is first initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcrt;

public abstract class SharedHolder {
    public static final zzcrt instance = new zzcrt();
}
