/*
 * Hands the given set to zzdjn and adds the zzfqb interface without code of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdjn;
import com.google.android.gms.internal.ads.zzfqb;

import java.util.Set;

public final class SetSnapshot extends zzdjn implements zzfqb {
    public SetSnapshot(Set set) {
        super(set);
    }
}
