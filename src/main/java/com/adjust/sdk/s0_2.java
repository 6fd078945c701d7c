/*
 * Runnable that, by kind, either hands a string to ActivityHandler.h (0) or, for any other kind,
 * passes i.b of a Google AdValue to holder.a.h. The holder and the value come from the
 * constructor's first and second objects.
 */
package com.adjust.sdk;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.b_2;

public final class s0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public s0_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler handler = (ActivityHandler) c;
                ActivityHandler.h((String) d, handler);
                break;
            }
            default: {

                b_2.b_3 holder = (b_2.b_3) c;

                AdValue value = (AdValue) d;

                holder.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i.b(value));

                break;
            }
        }
    }
}
