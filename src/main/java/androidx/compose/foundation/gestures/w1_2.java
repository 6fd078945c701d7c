/*
 * Casts its argument to Long and forwards it to MouseWheelScrollingLogic$busyReceive$2$job$1.c.
 */
package androidx.compose.foundation.gestures;

public final class w1_2 implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke( Object obj ) {
		return MouseWheelScrollingLogic$busyReceive$2$job$1.c( (Long)obj );
	}
}
