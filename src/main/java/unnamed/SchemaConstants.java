/*
 * Holds one shared static zzaev, built once from zzagm.STRING, zzagm.MESSAGE and zzmi.F().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;
import com.google.android.gms.internal.measurement.zzmi;

public abstract class SchemaConstants {

    public static final zzaev schema = new zzaev(zzagm.STRING, zzagm.MESSAGE, zzmi.F());
}
