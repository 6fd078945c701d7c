/*
 * Runnable that dispatches one of four deferred two-argument calls by kind. Kind 0 sends an
 * OnIsEnabledListener to ActivityHandler.b, 1 passes a g0_2 and a ListenableFuture to ExoPlayer's
 * Util.a, 2 passes an IronSourceError to y9_2.b, and any other kind sends BiddingSignals to
 * BiddingBaseManager.a.
 */
package com.adjust.sdk;

import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.y9_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public final class n_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public n_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        // Every kind above 2, not just 3, reaches the default branch.
        switch (b) {
            case 0: {

                ActivityHandler.b((ActivityHandler) c, (OnIsEnabledListener) d);
                break;
            }
            case 1: {

                com.google.android.exoplayer2.util.Util.a((com.google.common.util.concurrent.g0_2) c,
                        (ListenableFuture) d);
                break;
            }
            case 2: {

                y9_2.b((y9_2) c, (IronSourceError) d);
                break;
            }
            default: {

                BiddingBaseManager.a((BiddingBaseManager) c, (BiddingSignals) d);
                break;
            }
        }
    }
}
