/*
 * Base for zzinw implementations that keep a read-only view of the given map; later changes to the
 * passed LinkedHashMap still show through that view.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzinw;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImmutableMapHolder implements zzinw {

    public final Map immutableMap;

    public ImmutableMapHolder(LinkedHashMap m) {
        Map unmodifiableMap = Collections.unmodifiableMap(m);
        this.immutableMap = unmodifiableMap;
    }
}
