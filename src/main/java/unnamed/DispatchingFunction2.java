package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.B6;
import com.inmobi.media.Of;

import org.json.JSONObject;

/**
 * One ValueTransform that routes to one of twelve static helpers in ad SDK classes. The helper is
 * chosen by the kind byte given at construction. The stored target and the input are cast to that
 * helper's parameter types, so one class can carry any of these callbacks.
 */
public final class DispatchingFunction2 implements ValueTransform {

    /**
     * Values 0 through 10 select a fixed helper; any other value falls to the default branch.
     */
    public final byte kind;

    public final Object target;

    public DispatchingFunction2(Object adapter, byte kind) {
        this.kind = kind;

        target = adapter;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Object target = this.target;
        // The types are only checked here. A target or input of the wrong type for the chosen kind
        // throws ClassCastException when invoke runs, not at construction. For example, kind 10
        // needs an int[] target and an f3 input, and kinds 7 and 8 need a String input.
        switch (kind) {
            case 0:
                return com.inmobi.media.rm.a((com.inmobi.media.rm) target, (com.inmobi.media.f3) (input));
            case 1:
                return com.ogury.ad.internal.s5.a((com.ogury.ad.internal.s5) target, (com.ogury.ad.internal.g) (input));
            case 2:
                return com.chartboost.sdk.impl.se.a((com.chartboost.sdk.impl.ue) target, (com.chartboost.sdk.impl.ue) (input));
            case 3:
                return com.inmobi.media.t2.a((com.inmobi.media.t2) target, (B6) (input));
            case 4:
                return com.chartboost.sdk.impl.u2.a((com.chartboost.sdk.impl.u2) target, (AppSetIdInfo) (input));
            case 5:
                return com.inmobi.media.ub.a((com.inmobi.media.ub) target, (Of) (input));
            case 6:
                return com.ironsource.sdk.controller.v.d((com.ironsource.sdk.controller.v) target, (com.ironsource.y8) (input));
            case 7:
                return com.chartboost.sdk.impl.v5.a((com.chartboost.sdk.impl.v5) target, (String) (input));
            case 8:
                return com.inmobi.media.v6.a((com.inmobi.media.v6) target, (String) (input));
            case 9:
                return com.inmobi.media.w6.a((com.inmobi.media.w6) target, (JSONObject) (input));
            case 10:
                return com.inmobi.media.xd.a((int[]) target, (com.inmobi.media.f3) (input));
            default:
                return com.chartboost.sdk.impl.yb.a((com.chartboost.sdk.impl.vb) target, (InputValue) (input));
        }
    }
}
