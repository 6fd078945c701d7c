package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import kotlin.jvm.functions.Function3;

/**
 * Stores the measure scope, the packed constraints and both paddings. invoke appends its three
 * arguments after them: two Integers, then a kotlin.jvm.functions.Function1.
 */
public final class LazyGridMeasureInvoker implements Function3 {
    public final LazyLayoutMeasureScope measureScope;
    public final long constraints;
    public final int horizontalPadding;
    public final int verticalPadding;

    public LazyGridMeasureInvoker(LazyLayoutMeasureScope measureScope, long constraints, int horizontalPadding, int verticalPadding) {
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The captured values always go before the invoke arguments. Reordering the casts would
        // pass the wrong values without a compile error, because all three are Object.
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b(this.measureScope, this.constraints, this.horizontalPadding, this.verticalPadding, (Integer) obj, (Integer) obj2, (kotlin.jvm.functions.Function1) obj3);
    }
}
