/*
 * Returns the result of one of two no-argument calls chosen by code b. Code 0 uses
 * DragGestureDetectorKt.b and any other code uses n_2.b.
 */
package androidx.compose.foundation.gestures;

public final class m0 implements kotlin.jvm.functions.Function0 {
	public final int b;
	
	public m0( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke() {
		switch( b ) {
			case 0:
				return DragGestureDetectorKt.b();
		}
		return com.moloco.sdk.internal.services.bidtoken.n_2.b();
	}
}
