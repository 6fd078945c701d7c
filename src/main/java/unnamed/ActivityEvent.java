package unnamed;

import android.app.Activity;

/** One lifecycle change that the activity tracker publishes: the status code and the activity. */
public final class ActivityEvent {
    public final int status;
    public final Activity activity;

    public ActivityEvent(int status, Activity activity) {
        this.status = status;
        this.activity = activity;
    }
}
