/*
 * Five-argument adapter that forwards to a static method of com.chartboost.sdk.impl.s1: kind 0
 * calls b and every other kind calls a. Each call passes creator first, then casts the arguments
 * to Context, SurfaceView and three further types in a fixed order.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public final class SurfaceInvoker implements ResponseTransformer {
    public final byte kind;
    public final com.chartboost.sdk.impl.s1 creator;

    public SurfaceInvoker(com.chartboost.sdk.impl.s1 s1Var, byte b) {
        kind = b;
        creator = s1Var;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (kind) {
            case 0:
                // Arguments of the wrong type fail with ClassCastException before the call.
                return com.chartboost.sdk.impl.s1.b(creator, (Context) obj, (SurfaceView) obj2, (com.chartboost.sdk.impl.g1) obj3, (com.chartboost.sdk.impl.dj) obj4, (com.chartboost.sdk.impl.p8) obj5);
            default:
                return com.chartboost.sdk.impl.s1.a(creator, (Context) obj, (SurfaceView) obj2, (com.chartboost.sdk.impl.g1) obj3, (com.chartboost.sdk.impl.dj) obj4, (com.chartboost.sdk.impl.p8) obj5);
        }
    }
}
