/*
 * Runnable that chooses by kind: 0 passes an OnIsEnabledListener to ActivityHandler.J, and any
 * other value passes a Runnable to ivm.b.
 */
package com.adjust.sdk;

import com.bytedance.sdk.component.bcc.uef.ivm;

public final class h implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public h(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        // The casts happen inside run, so a wrong pairing fails late and not at construction.
        switch (b) {
            case 0: {

                ActivityHandler.J((ActivityHandler) c, (OnIsEnabledListener) d);
                break;
            }
            default: {

                ivm.b((ivm) c, (Runnable) d);
                break;
            }
        }
    }
}
