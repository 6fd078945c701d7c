/*
 * Defers one of four actions until run is called, choosing it by the mode given at construction
 * and casting the stored target to match. Modes 0, 1 and 2 each pass the target to one static
 * call. Any other mode treats the target as a placeholder view and reports a loading timeout on
 * the ad view reached through it.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.ironsource.ScheduledTask;
import com.smaato.sdk.ng.mraid.MRAIDView;

import io.bidmachine.rendering.ad.view.AdView2;
import io.bidmachine.rendering.internal.controller.ControllerContext;
import io.bidmachine.rendering.internal.view.PlaceholderView;
import io.bidmachine.rendering.model.ErrorModel;

// Runs one of several deferred calls on the wrapped target, chosen by mode.
public final class InstallerTask implements Runnable {

    /**
     * 0 installs the profile, 1 executes a scheduled task, 2 runs a deferred view step, and every
     * other value takes the timeout path.
     */
    public final int mode;
    public final Object target;

    public InstallerTask(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ProfileInstallerInitializer.runInstall((Context) target);
                return;
            }
            case 1: {
                ScheduledTask.execute((ScheduledTask) target);
                return;
            }
            case 2: {
                MRAIDView.runDeferred((MRAIDView) target);
                return;
            }
            default: {
                PlaceholderView.Callback callback = ((PlaceholderView) this.target).callback;
                // Without a callback there is nobody to notify, so the task ends without
                // reporting.
                if (callback == null) {
                    return;
                }
                // Reaches the ad view through a reference held by the callback's enclosing object.
                // If the reference yields null, no error is reported.
                AdView2 adView = (AdView2) ((ControllerContext.ViewCallback) callback).this$0.holder.reference.get();
                if (adView == null) {
                    return;
                }
                // Reports the timeout error first, then finishes loading on the same view.
                adView.handleError(new ErrorModel("Ad loading timeout after display"));
                AdView2.finishLoading(adView);
            }
        }
    }

}
