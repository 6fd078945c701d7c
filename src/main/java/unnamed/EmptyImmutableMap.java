/*
 * Provides one shared empty instance of an immutable map type, built from EmptyMapData.EMPTY with
 * a second argument of 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxp;
import com.google.android.gms.internal.ads.zzgxz;

import java.util.Map;

public final class EmptyImmutableMap extends zzgxz {
    public static final EmptyImmutableMap EMPTY = new EmptyImmutableMap(EmptyMapData.EMPTY, 0);

    @Override
    public final Map zzu() {
        return this.e;
    }

    public EmptyImmutableMap(zzgxp zzgxp, int i) {
        super(zzgxp, i);
    }
}
