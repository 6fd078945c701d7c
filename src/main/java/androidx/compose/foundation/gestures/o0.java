/*
 * Returns one of three no-argument results: code 0 gives DragGestureDetectorKt.l, code 1 gives
 * CompositionErrorContextKt.a, and any other code gives b_2.f.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.tooling.CompositionErrorContextKt;

public final class o0 implements kotlin.jvm.functions.Function0 {
	public final int b;
	
	public o0( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke() {
		switch( b ) {
			case 0:
				return DragGestureDetectorKt.l();
			
			case 1:
				return CompositionErrorContextKt.a();
		}
		return com.moloco.sdk.internal.services.encryption.b_2.f();
	}
}
