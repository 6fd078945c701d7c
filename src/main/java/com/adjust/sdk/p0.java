/*
 * Runnable that chooses by kind: a string goes to ActivityHandler.d (0), a Context to o3_2.b (1),
 * or, for any other kind, the a1_2 object is passed to an ad view's listener.
 */
package com.adjust.sdk;

import android.content.Context;

import com.applovin.impl.o3_2;

import io.bidmachine.rendering.model.a1_2;

public final class p0 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public p0(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler handler = (ActivityHandler) c;
                ActivityHandler.d((String) d, handler);
                break;
            }
            case 1: {

                o3_2.b((o3_2) c, (Context) d);
                break;
            }
            default: {

                io.bidmachine.rendering.ad.view.i adView2 = (io.bidmachine.rendering.ad.view.i) c;

                a1_2 video = (a1_2) d;

                // Field k is read when run executes; if it is null, the call is skipped and
                // nothing is passed on.
                io.bidmachine.rendering.ad.a_2 listener = adView2.k;
                if (listener != null) {
                    listener.d(adView2, video);
                }
                break;
            }
        }
    }
}
