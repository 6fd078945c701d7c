/*
 * Picks one of two helpers by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceResult;

public final class p1_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public p1_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Code 0 expects a PointerType. Any other code expects an immutable TypefaceResult for
		// FontFamilyResolverImpl.e.
		switch( b ) {
			case 0:
				return DraggableElement.a( (PointerType)obj );
		}
		return FontFamilyResolverImpl.e( (TypefaceResult.Immutable)obj );
	}
}
