/*
 * A stateless class that implements two unrelated callback interfaces and also carries a static
 * helper; none of its members share data.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import yq.BatchSendEventControllerImpl;
import yq.ExecutorProvider;

public final class TrackInvalidationExecutorProvider implements TrackSelector.InvalidationListener, ExecutorProvider {
    /**
     * Appends sum to arrayList and returns size + weekDayNo, so the result never depends on sum;
     * for example, addAndSum(7, list, 3, 2) appends 7 and returns 5.
     */
    public static int addAndSum(int sum, ArrayList arrayList, int size, int weekDayNo) {
        arrayList.add(Integer.valueOf(sum));
        return size + weekDayNo;
    }

    @Override // yq.ExecutorProvider
    public Object provide(BatchSendEventControllerImpl controller) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }
}
