/*
 * Three-argument Runnable: kind 0 sends a Play Store purchase and its verification listener to
 * ActivityHandler.F, and any other kind passes a ListenableFuture, a g0_2 and an l to ExoPlayer's
 * Util.d.
 */
package com.adjust.sdk;

import com.google.common.util.concurrent.ListenableFuture;

public final class o implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The constructor order is first, second, kind, third, so kind is the third parameter.
     */
    public o(Object first, Object second, int kind, Object third) {
        b = kind;
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.F((ActivityHandler) c, (AdjustPlayStorePurchase) d,
                        (OnPurchaseVerificationFinishedListener) e);
                break;
            }
            default: {

                com.google.android.exoplayer2.util.Util.d((ListenableFuture) c,
                        (com.google.common.util.concurrent.g0_2) d, (com.google.common.util.concurrent.l) e);
                break;
            }
        }
    }
}
