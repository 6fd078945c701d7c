/*
 * Wraps a deferred call on an ActivityHandler as a Runnable. The constructor captures the handler,
 * a boolean flag and a kind byte; run later passes the flag and the handler to one of nine static
 * ActivityHandler methods, picked only by kind.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask3 implements Runnable {
    /**
     * Chooses the target in run: 0 to 7 each map to their own method, and any other value,
     * negatives included, falls to the default branch.
     */
    public final byte kind;
    public final ActivityHandler activityHandler;
    public final boolean cleanInstall;

    public ActivityHandlerTask3(ActivityHandler activityHandler, boolean z, byte kind) {
        this.kind = kind;
        this.activityHandler = activityHandler;
        this.cleanInstall = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch returns right after its call, so exactly one method runs per run.
        switch (this.kind) {
            case 0:
                ActivityHandler.k(this.cleanInstall, this.activityHandler);
                return;
            case 1:
                ActivityHandler.l(this.cleanInstall, this.activityHandler);
                return;
            case 2:
                ActivityHandler.n(this.cleanInstall, this.activityHandler);
                return;
            case 3:
                ActivityHandler.p(this.cleanInstall, this.activityHandler);
                return;
            case 4:
                ActivityHandler.c(this.cleanInstall, this.activityHandler);
                return;
            case 5:
                ActivityHandler.T(this.cleanInstall, this.activityHandler);
                return;
            case 6:
                ActivityHandler.R(this.cleanInstall, this.activityHandler);
                return;
            case 7:
                ActivityHandler.Z(this.cleanInstall, this.activityHandler);
                return;
            default:
                ActivityHandler.e(this.cleanInstall, this.activityHandler);
                return;
        }
    }
}
