/*
 * Defers one LevelPlay ad event: eventType picks which static Da method receives the ad info and
 * listener when run executes.
 */
package unnamed;

import com.ironsource.Da;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayAdEventRunnable implements Runnable {
    public final byte eventType;
    public final LevelPlayAdInfo adInfo;
    public final Da listener;

    public LevelPlayAdEventRunnable(LevelPlayAdInfo adInfo, Da listener, byte eventType) {
        this.eventType = eventType;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Values 0 to 3 go to q, l, r and g. Any other value, including negatives, goes to h.
        switch (this.eventType) {
            case 0:
                Da.q(this.adInfo, this.listener);
                return;
            case 1:
                Da.l(this.adInfo, this.listener);
                return;
            case 2:
                Da.r(this.adInfo, this.listener);
                return;
            case 3:
                Da.g(this.adInfo, this.listener);
                return;
            default:
                Da.h(this.adInfo, this.listener);
                return;
        }
    }
}
