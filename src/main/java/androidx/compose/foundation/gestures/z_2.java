/*
 * Casts its argument to AnimationData and returns AnimationDataConverter.b of it.
 */
package androidx.compose.foundation.gestures;

public final class z_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return AnimationDataConverter.b( (AnimationData)obj );
	}
}
