/*
 * Casts its argument to PointerInputChange and returns DragGestureDetectorKt.m of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class w0 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return DragGestureDetectorKt.m( (PointerInputChange)obj );
	}
}
