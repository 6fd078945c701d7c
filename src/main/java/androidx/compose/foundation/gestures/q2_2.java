/*
 * Code 0 casts the argument to Offset for TransformableKt.a. Any other code casts it to
 * DismissDirection for SwipeToDismissKt.b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.DismissDirection;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.ui.geometry.Offset;

public final class q2_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public q2_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		switch( b ) {
			case 0:
				return TransformableKt.a( (Offset)obj );
		}
		return SwipeToDismissKt.b( (DismissDirection)obj );
	}
}
