/*
 * Runnable that defers one of three two-argument calls, chosen by kind: 0 passes a string to
 * ActivityHandler.o, 1 passes a Runnable to ivm.c, and any other value passes a string to Ha.a.
 */
package com.adjust.sdk;

import com.bytedance.sdk.component.bcc.uef.ivm;
import com.inmobi.media.Ha;

public final class f_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public f_2(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler handler = (ActivityHandler) c;
                ActivityHandler.o((String) d, handler);
                break;

            }
            case 1: {

                ivm.c((ivm) c, (Runnable) d);
                break;
            }
            default: {

                Ha.a((Ha) c, (String) d);
                break;
            }
        }
    }
}
