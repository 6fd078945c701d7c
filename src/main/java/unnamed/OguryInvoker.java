/*
 * Wraps one no-argument call on a td object as an Action. The discriminator, fixed at
 * construction, picks which of twenty static td methods invoke calls with the stored target, and
 * invoke returns that method's result.
 */
package unnamed;

public final class OguryInvoker implements Action {
    /**
     * Values 0 to 18 each map to their own method. Every other value, negatives included, falls to
     * the default call.
     */
    public final byte discriminator;
    /**
     * Passed as the sole argument on every call and not checked for null here.
     */
    public final com.ogury.ad.internal.td target;

    public OguryInvoker(com.ogury.ad.internal.td target, byte b) {
        this.discriminator = b;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte disc = this.discriminator;
        com.ogury.ad.internal.td t = this.target;

        switch (disc) {
            case 0: return com.ogury.ad.internal.td.s(t);
            case 1: return com.ogury.ad.internal.td.b(t);
            case 2: return com.ogury.ad.internal.td.k(t);
            case 3: return com.ogury.ad.internal.td.j(t);
            case 4: return com.ogury.ad.internal.td.r(t);
            case 5: return com.ogury.ad.internal.td.p(t);
            case 6: return com.ogury.ad.internal.td.h(t);
            case 7: return com.ogury.ad.internal.td.i(t);
            case 8: return com.ogury.ad.internal.td.l(t);
            case 9: return com.ogury.ad.internal.td.n(t);
            case 10: return com.ogury.ad.internal.td.f(t);
            case 11: return com.ogury.ad.internal.td.d(t);
            case 12: return com.ogury.ad.internal.td.c(t);
            case 13: return com.ogury.ad.internal.td.o(t);
            case 14: return com.ogury.ad.internal.td.q(t);
            case 15: return com.ogury.ad.internal.td.t(t);
            case 16: return com.ogury.ad.internal.td.a(t);
            case 17: return com.ogury.ad.internal.td.m(t);
            case 18: return com.ogury.ad.internal.td.g(t);
            default: return com.ogury.ad.internal.td.e(t);
        }
    }
}
