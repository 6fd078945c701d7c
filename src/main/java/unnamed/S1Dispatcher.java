/*
 * Action that calls one of 25 static s1 methods with a stored source object and returns the
 * result. The method is picked by a selector byte fixed at construction.
 */
package unnamed;

import com.chartboost.sdk.impl.s1;

public final class S1Dispatcher implements Action {
    public final byte selector;
    public final s1 source;

    @Override
    public final Object invoke() {
        int i = this.selector;
        // Selectors 0 to 23 each map to their own method. Any other byte value, including a
        // negative one, falls through to s1.j.
        switch (i) {
            case 0:
                return s1.p(this.source);
            case 1:
                return s1.i(this.source);
            case 2:
                return s1.n(this.source);
            case 3:
                return s1.x(this.source);
            case 4:
                return s1.y(this.source);
            case 5:
                return s1.w(this.source);
            case 6:
                return s1.b(this.source);
            case 7:
                return s1.a(this.source);
            case 8:
                return s1.m(this.source);
            case 9:
                return s1.k(this.source);
            case 10:
                return s1.c(this.source);
            case 11:
                return s1.o(this.source);
            case 12:
                return s1.u(this.source);
            case 13:
                return s1.v(this.source);
            case 14:
                return s1.s(this.source);
            case 15:
                return s1.t(this.source);
            case 16:
                return s1.r(this.source);
            case 17:
                return s1.d(this.source);
            case 18:
                return s1.h(this.source);
            case 19:
                return s1.e(this.source);
            case 20:
                // The results of f (selector 20) and g (selector 22) are cast to long and boxed,
                // so callers receive a Long.
                return (long) s1.f(this.source);
            case 21:
                return s1.q(this.source);
            case 22:
                return (long) s1.g(this.source);
            case 23:
                return s1.l(this.source);
            default:
                return s1.j(this.source);
        }
    }

    /**
     * The selector decides the method for every later invoke call; the same source is passed each
     * time.
     */
    public S1Dispatcher(s1 source, byte selector) {
        this.selector = selector;
        this.source = source;
    }
}
