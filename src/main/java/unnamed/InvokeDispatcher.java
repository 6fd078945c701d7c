/*
 * Single ValueTransform that stands in for many one-argument functions, choosing which one by the
 * kind byte fixed at construction. invoke casts the untyped input to the type that kind expects
 * and returns whatever one static helper in the bundled ad SDKs returns for it. Kinds 0 to 28 are
 * listed explicitly, and any other byte value, negative ones included, falls to the default
 * branch. A kind paired with an input of the wrong type fails with ClassCastException rather than
 * being skipped.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.chartboost.sdk.internal.vast.MediaFile;

import java.io.InputStream;

import org.json.JSONObject;

public final class InvokeDispatcher implements ValueTransform {
    /**
     * Never changes after construction, so one instance always performs the same conversion.
     */
    public final byte kind;

    public InvokeDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // Some helper classes appear under more than one kind with different methods, e.g. kinds 5
        // and 6 take the same input type but call a and b respectively, so the kind, not the input
        // type, decides what runs.
        switch (kind) {
            case 0:
                return com.inmobi.media.hj.a((com.inmobi.media.f3) input);
            case 1:
                return com.inmobi.media.im.a((com.inmobi.media.f3) input);
            case 2:
                return com.ogury.ad.internal.j7.a((com.ogury.ad.internal.b) input);
            case 3:
                return com.chartboost.sdk.impl.kd.a((Context) input);
            case 4:
                return com.chartboost.sdk.impl.le.a((ModuleScope) input);
            case 5:
                return com.chartboost.sdk.impl.nd.a((com.chartboost.sdk.impl.j2) input);
            case 6:
                return com.chartboost.sdk.impl.nd.b((com.chartboost.sdk.impl.j2) input);
            case 7:
                return com.chartboost.sdk.impl.ne.a((EnvironmentInfo) input);
            case 8:
                return com.ogury.ad.internal.o7.a((Throwable) input);
            case 9:
                return com.chartboost.sdk.impl.ok.e((Context) input);
            case 10:
                return com.inmobi.media.pi.a((com.inmobi.media.qi) input);
            case 11:
                return com.ogury.ad.internal.q4.c((Throwable) input);
            case 12:
                return com.ogury.ad.internal.q4.a((Throwable) input);
            case 13:
                return com.ogury.ad.internal.q4.b((Throwable) input);
            case 14:
                return com.chartboost.sdk.impl.r1.a((com.chartboost.sdk.impl.m1) input);
            case 15:
                // The input arrives boxed and is unboxed here, so a null input throws
                // NullPointerException in this branch and in kind 24.
                return com.ogury.core.internal.s.a(((Byte) input).byteValue());
            case 16:
                return com.chartboost.sdk.impl.s7.a((StackTraceElement) input);
            case 17:
                return com.chartboost.sdk.impl.s7.b((StackTraceElement) input);
            case 18:
                return com.chartboost.sdk.impl.sg_2.d((Context) input);
            case 19:
                return com.chartboost.sdk.impl.t2.c((Context) input);
            case 20:
                return com.ironsource.u.d((JSONObject) input);
            case 21:
                return com.ironsource.u.c((JSONObject) input);
            case 22:
                return com.chartboost.sdk.impl.u4.c((Context) input);
            case 23:
                return com.chartboost.sdk.impl.u4.a((View) input);
            case 24:
                return com.chartboost.sdk.impl.u6.a(((Byte) input).byteValue());
            case 25:
                return com.chartboost.sdk.impl.ua.a((String) input);
            case 26:
                return com.chartboost.sdk.impl.uj.b((com.chartboost.sdk.impl.j2) input);
            case 27:
                return com.chartboost.sdk.impl.v2.a((String) input);
            case 28:
                return com.chartboost.sdk.impl.v2.a((InputStream) input);
            // Reached for every kind outside 0 to 28, e.g. 29 or -1, all of which treat the input
            // as a MediaFile.
            default:
                return com.chartboost.sdk.impl.vj.a((MediaFile) input);
        }
    }
}
