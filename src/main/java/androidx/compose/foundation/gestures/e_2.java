/*
 * Casts its argument to PointerType and returns AnchoredDraggableKt.b for it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

public final class e_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return AnchoredDraggableKt.b( (PointerType)obj );
	}
}
