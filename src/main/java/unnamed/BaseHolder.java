/*
 * Empty abstract subclass of zzgty that adds no members.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgty;

public abstract class BaseHolder extends zzgty {
}
