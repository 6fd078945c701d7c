/*
 * Code 0 returns DragGestureDetectorKt.f(). Any other code returns b_2.c().
 */
package androidx.compose.foundation.gestures;

public final class r0_2 implements kotlin.jvm.functions.Function0 {
	public final int b;
	
	public r0_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke() {
		switch( b ) {
			case 0:
				return DragGestureDetectorKt.f();
		}
		return com.moloco.sdk.internal.services.encryption.b_2.c();
	}
}
