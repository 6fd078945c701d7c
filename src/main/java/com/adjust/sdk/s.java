/*
 * One-argument Runnable: kind 0 calls ActivityHandler.P, and any other kind hands a
 * LoadOperationState to LoadModuleDecoratorTimeout.a.
 */
package com.adjust.sdk;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class s implements Runnable {
    public final int b;
    public final Object c;

    public s(Object target, int kind) {
        b = kind;
        c = target;
    }

    @Override
    public final void run() {
        // The target's type depends on the kind, and a mismatch throws ClassCastException when run
        // executes.
        switch (b) {
            case 0: {

                ActivityHandler.P((ActivityHandler) c);
                break;
            }
            default: {

                LoadModuleDecoratorTimeout.a((LoadOperationState) c);
                break;
            }
        }
    }
}
