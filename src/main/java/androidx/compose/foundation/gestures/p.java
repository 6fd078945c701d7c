/*
 * Casts its two arguments to SaverScope and AnchoredDraggableState and forwards them to the
 * companion's a method.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

public final class p implements kotlin.jvm.functions.Function2 {
	@Override
	public final Object invoke( Object scope, Object state ) {
		return ( (AnchoredDraggableState.Companion)null ).a( (SaverScope)scope, (AnchoredDraggableState)state );
	}
}
