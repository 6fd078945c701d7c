/*
 * Subclass of zzbc that only keeps the ListenerHolder passed at construction, in a final field.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.zzbc;

public final class LocationCallbackHolder extends zzbc {
    public final ListenerHolder listenerHolder;

    public LocationCallbackHolder(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
