/*
 * One-argument Runnable: kind 0 calls ActivityHandler.Q, and any other kind passes a string array
 * to AppUtils.handleArgs.
 */
package com.adjust.sdk;

import com.lorrafen.edm.AppUtils;

public final class t0_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * Takes the target before the kind.
     */
    public t0_2(Object target, int kind) {
        b = kind;
        c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.Q((ActivityHandler) c);
                break;
            }
            default: {

                AppUtils.handleArgs((String[]) c);
                break;
            }
        }
    }
}
