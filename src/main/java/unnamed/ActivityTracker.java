/*
 * Tracks Android activity lifecycle callbacks. It keeps one record per activity, keyed by its
 * hashCode, along with counts of started and resumed activities and a shared flow of status
 * events. Each synchronized callback first updates the map or the counters, then calls
 * dispatchState, which cancels any pending job before emitting. emitState logs the status, stores
 * it in the activity's record and emits an ActivityEvent. findActivity reads those stored statuses
 * back, under the same lock, to pick an activity. A window-focus holder is registered on resume
 * and removed on pause or on the next resume.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	public final ActivityMap activities;
	public final AtomicReference currentActivity;
	public final CoroutineScope dispatcher;
	public final MutableSharedFlow events;
	/**
	 * Keyed by activity hashCode; entries are added in onActivityResumed and dropped by
	 * removeFocusListener.
	 */
	public final SparseArray focusListeners;

	/**
	 * At most one job is pending, because every dispatchState call cancels and clears it before it
	 * may launch a new one.
	 */
	public Job pendingJob;

	/**
	 * Both counters are clamped at zero on decrement, so an unmatched stop or pause leaves them at
	 * 0 rather than negative.
	 */
	public int startedCount;
	public int resumedCount;
	public boolean changingConfigurations;


	public ActivityTracker() {

		// With replay 0 and an extra buffer of 128 using DROP_OLDEST, tryEmit never fails: a slow
		// collector loses the oldest events, and an event emitted with no collector is lost.
		this.events = SharedFlowKt.MutableSharedFlow(0, 128, BufferOverflow.DROP_OLDEST);
		this.activities = new ActivityMap();
		this.currentActivity = new AtomicReference(null);
		this.dispatcher = UnityScope.INSTANCE;
		this.focusListeners = new SparseArray();
	}
	
	/**
	 * Codes without a message, such as 150, are logged as "NotImplemented" but are still stored
	 * and emitted.
	 */
	public final void emitState(Activity activity, int status) {

		Logger2 log = LogConfigurator.log;
		Level level = Level.INFO;

		if (log.enabled) {

			Logger logger = log.logger;

			String message;
			switch (status) {
				case 100: {

					message = "Created";
					break;
				}
				case 101: {
					message = "Started";
					break;
				}
				case 102: {
					message = "Resumed";
					break;
				}
				case 200: {
					message = "Paused";
					break;
				}
				case 201: {
					message = "Stopped";
					break;
				}
				case 202: {
					message = "Destroyed";
					break;
				}
				case 300: {
					message = "Blocked";
					break;
				}
				case 301: {
					message = "Unblocked";
					break;
				}
				default: {
					message = "NotImplemented";
				}
			}
			logger.log(
					level,
					"[Activity] " + message + " : " + activity.getClass().getSimpleName());
		}

		// After onActivityDestroyed the record is already gone, so for status 202 only the event
		// is emitted.
		ActivityRecord record = (ActivityRecord) this.activities.get(activity.hashCode());

		if (record != null) {
			// findActivity filters on this stored code.
			record.a = (short) status;
		}

		this.events.tryEmit(new ActivityEvent(status, activity));
	}

	public final Flow activityFlow(int ... status) {

		return ActivityFlows.activityFlow(this, status);
	}

	/**
	 * If the activity is already unreachable, the observer step is skipped, but the reference is
	 * still cleared and the entry removed.
	 */
	public final void removeFocusListener(Activity activity) {

		int mapKey = activity.hashCode();
		
		SparseArray focusListeners = this.focusListeners;

		WindowFocusHolder holder = (WindowFocusHolder) focusListeners.get(mapKey);

		if (holder != null) {

			Reference<Activity> ref = holder.c;
			Activity referencedActivity = ref.get();

			if (referencedActivity != null) {

				View root = referencedActivity.getWindow().getDecorView().getRootView();

				ViewTreeObserver observer = root.getViewTreeObserver();

				if (observer != null) {

					observer.removeOnWindowFocusChangeListener(holder.d);
				}
			}

			ref.clear();
			focusListeners.remove(mapKey);
		}
	}

    /**
     * Holds the same lock as the lifecycle callbacks, so the map cannot change during the scan.
     */
    public final Activity findActivity(ActivityMap map, int order[], Function1 predicate) {
	
		synchronized (this) {

			// Walks the records from the most recently added one
			for (int i = map.size() - 1; -1 < i; i--) {

				Object key = map.b.get(i);
				// getClass() acts as a null check and throws NullPointerException on a missing key
				// or record.
				key.getClass();
				Object obj = map.get(map.b.get(i));
				obj.getClass();
				ActivityRecord record = (ActivityRecord) obj;

				((Number) key).intValue();

				// Records whose activity reference has been cleared are skipped.
				Activity activity = record.b.get();

				if (activity != null) {

					// An empty order accepts any status, and a null predicate accepts any
					// activity. For example, order {102} with a record status of 201 skips that
					// record.
					if (!(order.length == 0) && !ArraysKt.contains(order, record.a) ||
						predicate != null &&
						!((Boolean) predicate.invoke(activity)).booleanValue()) {

						continue;
					}

					return activity;
				 }
			}

			return null;
		}
    }

    public final Activity getAnyActivity() {

        return this.findActivity(this.activities, new int[0], null);
    }

    public final Activity getResumedActivity() {

        return this.findActivity(this.activities, new int[]{102}, null);
    }

    /**
     * Every call cancels the pending job first, so a delayed job from status 300 is abandoned by
     * whatever state arrives next.
     */
    public final void dispatchState(Activity activity, int status) {
	    
		Job job = this.pendingJob;
		if (job != null) {
			job.cancel((java.util.concurrent.CancellationException) null);
		}
	    this.pendingJob = null;
	    
		switch (status) {
		default: {
			emitState(activity, status);
			break;
		}
		case 301: {
			this.pendingJob = null;
			// Status 301 is emitted as 102, so collectors see a resume rather than 301.
			emitState(activity, 102);
			break;
		}
		case 300: {
			this.pendingJob = null;
			ActivityStateJob stateJob = new ActivityStateJob(this, activity, status, null);
			// The job is kept so that the next dispatchState call can cancel it.
			this.pendingJob = CoroutineLauncher.launch(this.dispatcher, null, null, stateJob, 3);
			break;
		}
		}
	}

    @Override
    public final synchronized void onActivityCreated(Activity activity, Bundle bundle) {

        activity.getClass();

        // Two activities with equal hash codes would share one entry, and the later one replaces
        // the earlier.
        this.activities.put(activity.hashCode(), new ActivityRecord(activity));

        this.dispatchState(activity, 100);
    }

    @Override
    public final synchronized void onActivityDestroyed(Activity activity) {

        activity.getClass();

        // The record is removed before dispatch, so emitState finds none for 202.
        this.activities.remove(Integer.valueOf(activity.hashCode()));

        this.dispatchState(activity, 202);
    }

    @Override
    public final synchronized void onActivityPaused(Activity activity) {

        activity.getClass();

        int count = this.resumedCount - 1;

        this.resumedCount = count;

        // Example: a pause with resumedCount 0 gives -1, which is reset to 0.
        if (count < 0) {
            this.resumedCount = 0;
        }

        this.dispatchState(activity, 200);
        this.removeFocusListener(activity);
    }

    @Override
    public final synchronized void onActivityResumed(Activity activity) {

        activity.getClass();

        this.resumedCount = this.resumedCount + 1;

        this.dispatchState(activity, 102);
        // Removes any holder left from an earlier resume before the new holder is stored.
        this.removeFocusListener(activity);

        int mapKey = activity.hashCode();

        SparseArray focusListeners = this.focusListeners;

		focusListeners.put(mapKey, new WindowFocusHolder(activity, new ActivityFocusAction(this, activity)));
    }

    /**
     * Not synchronized; it only null-checks both arguments.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        activity.getClass();
        bundle.getClass();
    }
    
    @Override
    public final synchronized void onActivityStarted(Activity activity) {

        activity.getClass();

        this.startedCount = this.startedCount + 1;
        this.dispatchState(activity, 101);
        this.changingConfigurations = false;
    }

    @Override
    public final synchronized void onActivityStopped(Activity activity) {

        activity.getClass();

        int count = this.startedCount - 1;

        this.startedCount = count;

        if (count < 0) {

            this.startedCount = 0;
        }

        // Recorded before 201 is dispatched, so collectors of the stop event see the current
        // value; the next start resets it.
        this.changingConfigurations = activity.isChangingConfigurations();

        this.dispatchState(activity, 201);
    }
}
