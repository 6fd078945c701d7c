/*
 * Casts its argument to AnimationVector4D and returns AnimationDataConverter.a of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

public final class a0_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return AnimationDataConverter.a( (AnimationVector4D)obj );
	}
}
