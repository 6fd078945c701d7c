/*
 * Three-argument function whose behaviour depends on kind. Kind 0 checks whether a response status
 * is a server error. Kind 1 forwards its arguments to a mediation SDK call, and any other kind
 * forwards them to an ad SDK helper. Each argument is cast to the type that the call needs.
 */
package unnamed;

import com.unity3d.mediation.LevelPlay;

public final class Function3Dispatcher implements InterceptFunction {
    public final byte kind;

    public Function3Dispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                RetryContext intercepted = (RetryContext) p1;
                OutgoingRequest originalRequest = (OutgoingRequest) p2;
                MediaStateType result = (MediaStateType) p3;
                // The getClass calls reject null arguments with NullPointerException before the
                // status is read.
                intercepted.getClass();
                originalRequest.getClass();
                result.getClass();
                int statusCode = result.status().code;
                // True only for codes 500 through 599; for example 503 gives true, while 404 and
                // 600 give false.
                return 500 <= statusCode && statusCode < 600;
            }
            case 1:
                return com.ironsource.mediationsdk.s.b((LevelPlay.AdFormat) p1, (Integer) p2, (String) p3);
            default: {
                com.chartboost.sdk.impl.g1 g1Var = (com.chartboost.sdk.impl.g1) p1;
                com.chartboost.sdk.impl.yk.b bVar = (com.chartboost.sdk.impl.yk.b) p2;
                com.chartboost.sdk.impl.dj djVar = (com.chartboost.sdk.impl.dj) p3;
                return com.chartboost.sdk.impl.s1.a(g1Var, bVar, djVar);
            }
        }
    }
}
