/*
 * Casts two pointer changes and an offset, in that order, and returns DragGestureDetectorKt.p for
 * them.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class v0_2 implements kotlin.jvm.functions.Function3 {
	@Override
	public final Object invoke( Object change, Object otherChange, Object offset ) {
		return DragGestureDetectorKt.p( (PointerInputChange)change, (PointerInputChange)otherChange, (Offset)offset );
	}
}
