/*
 * Activity callbacks that keep the shared p07 owner's counters in step. Pause lowers owner.c and
 * stop lowers owner.b, and reaching zero schedules owner.h or sends ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

//lifecycle aktivitelerini izlemek icin kullanilan class
public final class ProcessLifecycleActivityCallbacks extends c83 {

    final p07 owner;

    public ProcessLifecycleActivityCallbacks(p07 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Pre- and post-callbacks are only delivered from API 29 on, so older versions instead set
        // the report fragment's b to owner.i; getClass throws if that fragment is absent.
        if (Build.VERSION.SDK_INT < 29) {
            int reportFragmentFlag = we7.c;
            Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            ((we7) fragment).b = this.owner.i;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        r70.u(activity, new PostActivityCallbacks(this.owner));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        p07 lifecycleOwner = this.owner;
        int count = lifecycleOwner.c - 1;
        lifecycleOwner.c = count;
        if (count == 0) {
            Handler handler = lifecycleOwner.f;
            handler.getClass();
            // For example, c going from 1 to 0 posts owner.h on handler f, to run 700 ms later.
            handler.postDelayed(lifecycleOwner.h, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        p07 lifecycleOwner = this.owner;
        int count = lifecycleOwner.b - 1;
        lifecycleOwner.b = count;
        // ON_STOP needs the last stop and d set; e then marks that a later first start should send
        // ON_START.
        if (count == 0 && lifecycleOwner.d) {
            lifecycleOwner.g.f(s65.ON_STOP);
            lifecycleOwner.e = true;
        }
    }

}
