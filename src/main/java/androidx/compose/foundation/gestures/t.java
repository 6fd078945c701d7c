/*
 * Captures one function and passes it, after the invoke argument, to the companion's g method.
 */
package androidx.compose.foundation.gestures;

public final class t implements kotlin.jvm.functions.Function1 {
	public final kotlin.jvm.functions.Function1 b;
	
	public t( kotlin.jvm.functions.Function1 function ) {
		b = function;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		return ( (AnchoredDraggableState.Companion)null ).g( obj, b );
	}
}
