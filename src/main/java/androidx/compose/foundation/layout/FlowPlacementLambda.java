/*
 * Adapts a placement callback to Function1: each invoke casts its argument to
 * Placeable.PlacementScope and forwards it to FlowMeasureLazyPolicy.e.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

public final class FlowPlacementLambda implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FlowMeasureLazyPolicy.e((Placeable.PlacementScope) obj);
    }
}
