/*
 * Two-argument function that casts both arguments to Selectable and passes them, after the
 * captured LayoutCoordinates, to SelectionRegistrarImpl.a, returning its result.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function2;

public final class SelectionPairComparator implements Function2 {
    public final LayoutCoordinates coordinates;

    public SelectionPairComparator(LayoutCoordinates layoutCoordinates) {
        this.coordinates = layoutCoordinates;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Selectable t1 = (Selectable) obj;
        Selectable t2 = (Selectable) obj2;
        LayoutCoordinates coordinates = this.coordinates;
        return SelectionRegistrarImpl.a(coordinates, t1, t2);
    }
}
