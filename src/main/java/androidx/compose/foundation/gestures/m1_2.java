/*
 * Code 0 casts the argument to Offset for Draggable2DKt.a. Any other code casts it to
 * BackdropValue for BackdropScaffoldKt.j.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.ui.geometry.Offset;

public final class m1_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public m1_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		switch( b ) {
			case 0:
				return Draggable2DKt.a( (Offset)obj );
		}
		return BackdropScaffoldKt.j( (BackdropValue)obj );
	}
}
