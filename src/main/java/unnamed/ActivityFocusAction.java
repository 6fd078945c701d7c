package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The activity tracker's reaction to a window-focus change of a resumed activity. */
public final class ActivityFocusAction implements Function1<Boolean, Unit> {
    private final ActivityTracker tracker;
    private final Activity activity;

    public ActivityFocusAction(ActivityTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean focused) {
        Integer status = null;
        // Any pending job is cancelled and cleared on every focus change, even when no
        // state transition follows.
        kotlinx.coroutines.Job job = tracker.pendingJob;
        if (job != null)
            job.cancel((java.util.concurrent.CancellationException) null);

        tracker.pendingJob = null;

        // Activities are looked up by hashCode; an untracked activity leaves status
        // null and nothing is dispatched.
        ActivityRecord record = (ActivityRecord) tracker.activities.get(activity.hashCode());
        if (record != null)
            status = (int) record.a;

        // Only two transitions happen here: losing focus moves 102 to 300, and
        // regaining focus moves 300 to 301. Every other state is left as it is.
        if (!focused) {
            if (status != null && status == 102)
                tracker.dispatchState(activity, 300);
        } else {
            if (status != null && status == 300)
                tracker.dispatchState(activity, 301);
        }
        return Unit.INSTANCE;
    }
}
