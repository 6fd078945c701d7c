/*
 * Runnable that chooses by kind: 0 hands an AdjustConfig to ActivityHandler.g, 1 reports a Google
 * LoadAdError to a load callback's listener, and any other kind passes a Map and a Context to
 * R5.a.
 */
package com.adjust.sdk;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.inmobi.media.R5;

import io.bidmachine.ads.networks.gam_dynamic.q0;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g_2;

import java.util.Map;

public final class x0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public x0_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.g((ActivityHandler) c, (AdjustConfig) d);
                break;
            }
            case 1: {

                // Follows the same load-failure path as r0_2, but with a g_2 unit; the callback
                // supplies both the listener and the unit.
                g_2.a_2 loadCallback = (g_2.a_2) c;

                LoadAdError ad = (LoadAdError) d;

                q0.b_2 listener = loadCallback.c;
                g_2 unit = loadCallback.b;

                // The LoadAdError's code and message are carried over unchanged, together with the
                // constant a_2.p.
                io.bidmachine.utils.a_2 error = new io.bidmachine.utils.a_2(
                        io.bidmachine.utils.a_2.p,
                        ad.getCode(),
                        ad.getMessage()
                );

                listener.a(unit, error);

                break;
            }
            default: {

                R5.a((Map) c, (Context) d);
                break;
            }
        }
    }
}
