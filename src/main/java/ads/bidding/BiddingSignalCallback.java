/*
 * Records the outcome of one query-info request in the shared holder's result: the error text on
 * failure, or the query string keyed by ad unit on success. Both paths then decrement group.a
 * while locked on the group. The call that brings it to zero or below runs group.b if one is set,
 * so completion waits for all of the group's requests.
 */
package ads.bidding;

import signals.ScarSignalGenerator;
import signals.ScarSignalHolder;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import com.unity3d.scar.adapter.common.a_2;

public final class BiddingSignalCallback extends QueryInfoGenerationCallback {
    /**
     * Must be set before the callback fires, because onSuccess uses it as the map key.
     */
    public String adUnitId;
    public ScarSignalHolder signal;

    @Override
    public final void onFailure(String string) {
        ScarSignalHolder holder = this.signal;
        // Only the message is stored, and nothing is put in the signals map for this ad unit.
        holder.result.error = string;
        a_2 group = holder.group;
        // Locking the group makes the decrement and the check atomic, so two callbacks on
        // different threads cannot both read the same count.
        synchronized (group) {
            // The last pending signal runs the completion task.
            if (--group.a <= 0) {
                ScarSignalGenerator.CompletionTask task = group.b;
                if (task != null) {
                    task.run();
                }
            }
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        ScarSignalHolder holder = this.signal;
        holder.result.signals.put(this.adUnitId, queryInfo.getQuery());
        a_2 group = holder.group;
        synchronized (group) {
            // The last pending signal runs the completion task.
            if (--group.a <= 0) {
                ScarSignalGenerator.CompletionTask task = group.b;
                if (task != null) {
                    task.run();
                }
            }
        }
    }
}
