/*
 * zzkn subclass that keeps the given ListenerHolder in earnedRewardListenerHolder; the zzkk
 * argument is not stored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkn;

public final class ListenerHolderTask extends zzkn {
    public final ListenerHolder earnedRewardListenerHolder;

    public ListenerHolderTask(zzkk zzk, ListenerHolder listenerHolder) {
        super();
        this.earnedRewardListenerHolder = listenerHolder;
    }
}
