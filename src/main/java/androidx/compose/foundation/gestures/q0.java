/*
 * Code 0 returns DragGestureDetectorKt.s(). Any other code returns b_2.d().
 */
package androidx.compose.foundation.gestures;

public final class q0 implements kotlin.jvm.functions.Function0 {
	public final int b;
	
	public q0( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke() {
		switch( b ) {
			case 0:
				return DragGestureDetectorKt.s();
		}
		return com.moloco.sdk.internal.services.encryption.b_2.d();
	}
}
