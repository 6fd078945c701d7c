/*
 * Registered as the application's activity lifecycle callbacks, this class keeps
 * CommonUtils.topActivity pointing at the most recently started or resumed activity through a weak
 * reference. On resume and on pause it hands CoreTasks.execute a task built with byte code 8 or 9.
 * Created, destroyed, stopped and save-state events do nothing. Each non-empty callback swallows
 * every Throwable, so a failure here never reaches the host app's lifecycle dispatch.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.c;

import io.bidmachine.core.CoreTasks;
import io.bidmachine.util.CommonUtils;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        try {
            CoreTasks.execute(new c((byte) 9));
        } catch (Throwable th) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        try {
            // The weak reference lets the activity be garbage collected, because nothing clears
            // topActivity on pause, stop or destroy.
            CommonUtils.topActivity = new WeakReference(activity);
            CoreTasks.execute(new c((byte) 8));
        } catch (Throwable th) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        try {
            CommonUtils.topActivity = new WeakReference(activity);
        } catch (Throwable th) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
