/*
 * Relays activity resume and pause callbacks, one call per activity, to the SessionManager passed
 * in; every other lifecycle callback is left empty, so creation, stops and destruction never reach
 * the manager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards activity pause and resume events to a {@link SessionManager}.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  public final SessionManager listener;

  public ActivityLifecycleTracker(SessionManager listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // No-op
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // No operation.
  }

  @Override
  public void onActivityResumed(Activity activity) {
    listener.onResumed();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // On a switch between activities Android pauses the old one before resuming the new one, so
    // the manager sees onPaused and then onResumed.
    listener.onPaused();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // No operation.
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // No operation.
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // No operation.
  }
}
