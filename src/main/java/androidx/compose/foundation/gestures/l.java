/*
 * Picks one of two helpers by code b.
 */
package androidx.compose.foundation.gestures;

import com.moloco.sdk.internal.publisher.I;

public final class l implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public l( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Code 0 passes the raw object to AnchoredDraggableState.c. Other codes cast it to z_2
		// before calling I.a.
		switch( b ) {
			case 0:
				return AnchoredDraggableState.c( obj );
		}
		return I.a( (com.moloco.sdk.internal.ortb.model.z_2)obj );
	}
}
