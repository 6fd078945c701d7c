/*
 * Callback list for Room's MultiInstanceInvalidationService: when a registered remote callback's
 * process dies, the Integer cookie it was registered with is removed from the service's c.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface callback, Object cookie) {
        this.service.c.remove((Integer) cookie);
    }
}
