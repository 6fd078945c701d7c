/*
 * Contract for splitting a character sequence into pieces, returned as an iterator, given a zzguz
 * argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguz;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator splitIterator(zzguz zzguz, CharSequence charSequence);
}
