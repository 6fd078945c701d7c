/*
 * Stores two animation specs and three functions at construction. On invoke, it passes all five
 * plus the argument to the companion's h method.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

public final class q implements kotlin.jvm.functions.Function1 {
	public final kotlin.jvm.functions.Function1 b;
	public final kotlin.jvm.functions.Function0 c;
	public final AnimationSpec d;
	public final DecayAnimationSpec e;
	public final kotlin.jvm.functions.Function1 f;
	
	/**
	 * The parameter order differs from the call order. The specs come first here but third and
	 * fourth in the call, after b and c.
	 */
	public q( AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, kotlin.jvm.functions.Function1 firstFunction, kotlin.jvm.functions.Function0 factory, kotlin.jvm.functions.Function1 lastFunction ) {
		b = firstFunction;
		c = factory;
		d = animationSpec;
		e = decayAnimationSpec;
		f = lastFunction;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		return ( (AnchoredDraggableState.Companion)null ).h( b, c, d, e, f, obj );
	}
}
