/*
 * Extends zzahk with adjust, a long-to-long mapping, plus zzg and zzh.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahk;

public interface TimeSource extends zzahk {
    long adjust(long value);

    long zzg();

    int zzh();
}
