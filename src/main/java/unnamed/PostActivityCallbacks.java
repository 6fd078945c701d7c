/*
 * Runs after each activity start and resume. Starts raise owner.b, which onActivityStopped in
 * ProcessLifecycleActivityCallbacks lowers, and resumes call owner.a().
 */
package unnamed;

import android.app.Activity;

//post lifecycle olaylarini izleyen class
public final class PostActivityCallbacks extends c83 {

    final p07 owner;

    public PostActivityCallbacks(p07 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        p07 lifecycleOwner = this.owner;
        int count = lifecycleOwner.b + 1;
        lifecycleOwner.b = count;
        // ON_START goes out only on the step from 0 to 1 while e is set; a second started
        // activity, going from 1 to 2, sends nothing.
        if (count == 1 && lifecycleOwner.e) {
            lifecycleOwner.g.f(s65.ON_START);
            lifecycleOwner.e = false;
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.owner.a();
    }
}
