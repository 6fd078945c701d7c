package androidx.compose.material.ripple;

/**
 * Holds no state, so every invocation delegates to the same static call.
 */
public final class e_2 implements functions.Factory {

    @Override // functions.Factory
    public final Object invoke() {
        return RippleThemeKt.a();
    }
}
