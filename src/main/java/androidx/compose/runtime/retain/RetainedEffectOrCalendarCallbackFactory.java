/*
 * A no-argument function whose result depends on a kind code and a source object, both set once in
 * the constructor. The branch chosen by kind casts source to the type it needs, so the two must be
 * paired correctly by the caller.
 */
package androidx.compose.runtime.retain;

import androidx.browser.trusted.c_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetainedEffectOrCalendarCallbackFactory implements Function0 {
    public final int kind;
    /**
     * Holds a Function1 when kind is 0 and a String for any other kind; a mismatch fails with
     * ClassCastException at invoke.
     */
    public final Object source;

    public RetainedEffectOrCalendarCallbackFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return RetainedEffectKt.d((Function1) obj);
            // Every nonzero kind passes the fixed calendar-event prefix and the source string to
            // c_2.a and returns its result.
            default:
                return c_2.a("Callback - onCalendarEvent: ", (String) obj);
        }
    }
}
