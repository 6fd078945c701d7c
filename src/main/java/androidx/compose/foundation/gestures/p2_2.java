/*
 * Casts its argument to Float for TargetedFlingBehaviorKt.a.
 */
package androidx.compose.foundation.gestures;

public final class p2_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return TargetedFlingBehaviorKt.a( (Float)obj );
	}
}
