/*
 * Stateless Function0 that returns RippleThemeKt.a() each time it is invoked.
 */
package androidx.compose.material.ripple;

public final class e_2 implements kotlin.jvm.functions.Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RippleThemeKt.a();
    }
}
