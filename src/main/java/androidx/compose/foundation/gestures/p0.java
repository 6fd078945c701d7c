package androidx.compose.foundation.gestures;

import androidx.compose.runtime.tooling.InspectionTablesKt;

/**
 * Returns one of three no-argument results: code 0 gives DragGestureDetectorKt.d, code 1 gives
 * InspectionTablesKt.a, and any other code gives b_2.e.
 */
public final class p0 implements kotlin.jvm.functions.Function0 {
	public final int b;
	
	public p0( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke() {
		switch( b ) {
			case 0:
				return DragGestureDetectorKt.d();
			
			case 1:
				return InspectionTablesKt.a();
		}
		return com.moloco.sdk.internal.services.encryption.b_2.e();
	}
}
