/*
 * Action that calls one of two Chartboost SDK static functions with the stored session and options
 * and returns the result: mode 0 calls he.a, and any other mode value calls kl.a.
 */
package unnamed;

public final class ChartboostInvoker implements Action {

    public final byte mode;
    public final com.chartboost.sdk.impl.m1 session;
    public final com.chartboost.sdk.impl.q1 options;

    public ChartboostInvoker(com.chartboost.sdk.impl.m1 session, com.chartboost.sdk.impl.q1 options, byte mode) {
        this.mode = mode;
        this.session = session;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return com.chartboost.sdk.impl.he.a(this.session, this.options);
            default:
                return com.chartboost.sdk.impl.kl.a(this.session, this.options);
        }
    }
}
