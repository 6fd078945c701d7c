/*
 * Abstract subclass of zzacr with no members of its own, used as a shared supertype.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;

public abstract class AnalyticsEventBase extends zzacr {
}
