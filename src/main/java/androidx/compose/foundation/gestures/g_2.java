/*
 * Holds one object and, when invoked, passes it to the helper chosen by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import com.moloco.sdk.internal.publisher.H;

public final class g_2 implements kotlin.jvm.functions.Function0 {
	public final int b;
	public final Object c;
	
	public g_2( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke() {
		// Code 0 reads c as a Density. Every other code casts c to H instead.
		switch( b ) {
			case 0:
				return AnchoredDraggableKt.d( (Density)c );
		}
		return H.a( (H)c );
	}
}
