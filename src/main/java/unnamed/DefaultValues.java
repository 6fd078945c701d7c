/*
 * Holds a single shared zzaev constant built with STRING for both kinds.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;

public abstract class DefaultValues {
    public static final zzaev DEFAULT_STRING_VALUE = new zzaev(zzagm.STRING, zzagm.STRING, "");
}
