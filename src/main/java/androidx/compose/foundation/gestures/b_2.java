/*
 * Returns a boxed Boolean from one of two checks chosen by code b.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.ch_2;

public final class b_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public b_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		boolean result;
		// Code 0 hands the raw object to AnchoredDraggableKt.c. Any other code requires a String
		// argument.
		switch( b ) {
			case 0:
				result = AnchoredDraggableKt.c( obj );
				break;
			
			default:
				result = ch_2.a( (String)obj );
		}
		return Boolean.valueOf( result );
	}
}
