/*
 * Runnable that chooses by kind. Kind 0 hands ad revenue to ActivityHandler.q, 1 turns a Google
 * Mobile Ads LoadAdError into an io.bidmachine.utils.a_2 for a load callback's listener, and any
 * other kind passes a byte array to ReadAheadInputStream.b.
 */
package com.adjust.sdk;

import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.q0;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.b_2;

import org.apache.commons.io.input.ReadAheadInputStream;

public final class r0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public r0_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.q((ActivityHandler) c, (AdjustAdRevenue) d);
                break;
            }
            case 1: {

                b_2.a_2 loadCallback = (b_2.a_2) c;

                LoadAdError ad = (LoadAdError) d;

                q0.b_2 listener = loadCallback.c;
                b_2 unit = loadCallback.b;

                // The error keeps the LoadAdError's code and message unchanged and adds the
                // constant a_2.p; a load error with code 3 reaches the listener still carrying
                // code 3.
                io.bidmachine.utils.a_2 error = new io.bidmachine.utils.a_2(
                        io.bidmachine.utils.a_2.p,
                        ad.getCode(),
                        ad.getMessage()
                );

                // The listener is handed the unit stored in the same callback object, so both come
                // from one place.
                listener.a(unit, error);

                break;
            }
            default: {

                ReadAheadInputStream.b((ReadAheadInputStream) c, (byte[]) d);
                break;
            }
        }
    }
}
