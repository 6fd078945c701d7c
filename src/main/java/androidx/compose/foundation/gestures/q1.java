/*
 * Bound to one object, which it pairs with the invoke argument in the helper chosen by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

public final class q1 implements kotlin.jvm.functions.Function1 {
	public final int b;
	public final Object c;
	
	public q1( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Code 0 reads c as a State with a Float argument. Other codes read c as the
		// FontFamilyResolverImpl and the argument as a TypefaceRequest.
		switch( b ) {
			case 0:
				return DraggableKt.a( (State)c, (Float)obj );
		}
		return FontFamilyResolverImpl.d( (FontFamilyResolverImpl)c, (TypefaceRequest)obj );
	}
}
