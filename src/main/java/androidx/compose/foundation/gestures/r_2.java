/*
 * Passes its untyped argument straight to the companion's f method.
 */
package androidx.compose.foundation.gestures;

public final class r_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return ( (AnchoredDraggableState.Companion)null ).f( obj );
	}
}
