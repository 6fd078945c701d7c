/*
 * Runnable that chooses by kind among four one-argument calls: ActivityHandler.j (0), n4_2.u (1),
 * b on a gam_dynamic v_2 holder (2), or p on an A for any other kind.
 */
package com.adjust.sdk;

import com.adsurge.adn.p.A;
import com.applovin.impl.n4_2;

public final class v_2 implements Runnable {
    public final int b;
    public final Object c;

    public v_2(Object target, int kind) {
        b = kind;
        c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.j((ActivityHandler) c);
                break;
            }
            case 1: {

                n4_2.u((n4_2) c);
                break;
            }
            case 2: {

                io.bidmachine.ads.networks.gam_dynamic.v_2 holder = (io.bidmachine.ads.networks.gam_dynamic.v_2) c;

                // Only case 2 guards its call: any Throwable from b goes to
                // io.bidmachine.core.a_2.i instead of escaping run.
                try {
                    holder.b();

                } catch (Throwable e) {
                    io.bidmachine.core.a_2.i(e);
                }

                break;
            }
            default: {

                ((A) c).p();
                break;
            }
        }
    }
}
