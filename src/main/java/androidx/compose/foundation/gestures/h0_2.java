/*
 * Casts its argument to Offset and returns DragGestureDetectorKt.q of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

public final class h0_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return DragGestureDetectorKt.q( (Offset)obj );
	}
}
