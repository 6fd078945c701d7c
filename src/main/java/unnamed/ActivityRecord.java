package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A tracked activity: its last status code ([a]) and a weak reference to it ([b]). */
public final class ActivityRecord {
    public short a;
    public final WeakReference<Activity> b;

    public ActivityRecord(Activity activity) {
        this.b = new WeakReference<>(activity);
    }
}
