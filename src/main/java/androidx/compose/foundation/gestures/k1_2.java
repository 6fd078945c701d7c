/*
 * Routes its argument to one of two helpers chosen by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.ui.input.pointer.PointerType;

import java.util.List;

public final class k1_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public k1_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Code 0 expects a PointerType. Any other code expects a List for
		// LazyStaggeredGridState.b.
		switch( b ) {
			case 0:
				return Draggable2DElement.a( (PointerType)obj );
		}
		return LazyStaggeredGridState.b( (List)obj );
	}
}
