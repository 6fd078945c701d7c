/*
 * Packs many one-argument transforms into one ValueTransform. The byte fixed at construction
 * selects which static method invoke calls, after casting the argument to the type that method
 * expects.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class DispatchFunction implements ValueTransform {
    /**
     * Values 0 to 20 select explicit cases. Every other value, including negatives, selects the
     * default branch.
     */
    public final byte kind;

    public DispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ValueTransform
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return com.ironsource.xb.b((Map.Entry) obj);
            case 1:
                return com.chartboost.sdk.impl.xi.a((String) obj);
            case 2:
                return com.chartboost.sdk.impl.xl.a.a((String) obj);
            case 3:
                return com.chartboost.sdk.impl.y7.a((Context) obj);
            case 4:
                return com.chartboost.sdk.impl.y7.a((com.chartboost.sdk.impl.c8) obj);
            // Cases 5 to 10 and 12 to 19 all take a vb and differ only in the method called.
            case 5:
                return com.chartboost.sdk.impl.yb.j((com.chartboost.sdk.impl.vb) obj);
            case 6:
                return com.chartboost.sdk.impl.yb.k((com.chartboost.sdk.impl.vb) obj);
            case 7:
                return com.chartboost.sdk.impl.yb.l((com.chartboost.sdk.impl.vb) obj);
            case 8:
                return com.chartboost.sdk.impl.yb.m((com.chartboost.sdk.impl.vb) obj);
            case 9:
                return com.chartboost.sdk.impl.yb.n((com.chartboost.sdk.impl.vb) obj);
            case 10:
                return com.chartboost.sdk.impl.yb.o((com.chartboost.sdk.impl.vb) obj);
            case 11:
                return com.chartboost.sdk.impl.yb.a((com.chartboost.sdk.impl.wb) obj);
            case 12:
                return com.chartboost.sdk.impl.yb.a((com.chartboost.sdk.impl.vb) obj);
            case 13:
                return com.chartboost.sdk.impl.yb.c((com.chartboost.sdk.impl.vb) obj);
            case 14:
                return com.chartboost.sdk.impl.yb.d((com.chartboost.sdk.impl.vb) obj);
            case 15:
                return com.chartboost.sdk.impl.yb.e((com.chartboost.sdk.impl.vb) obj);
            case 16:
                return com.chartboost.sdk.impl.yb.f((com.chartboost.sdk.impl.vb) obj);
            case 17:
                return com.chartboost.sdk.impl.yb.g((com.chartboost.sdk.impl.vb) obj);
            case 18:
                return com.chartboost.sdk.impl.yb.b((com.chartboost.sdk.impl.vb) obj);
            case 19:
                return com.chartboost.sdk.impl.yb.h((com.chartboost.sdk.impl.vb) obj);
            case 20:
                return com.chartboost.sdk.impl.yb.i((com.chartboost.sdk.impl.vb) obj);
            // Reached by kind 21 and by any value outside 0 to 20. It expects an od argument.
            default:
                return com.ogury.ad.internal.z2.a((com.ogury.ad.internal.od) obj);
        }
    }
}
