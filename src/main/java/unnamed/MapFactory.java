/*
 * Factory whose a() returns a new MapImpl built with 0 on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgza;

import java.util.Map;

public final class MapFactory extends zzgza {

    @Override
    public final Map a() {
        return new MapImpl(0);
    }
}
