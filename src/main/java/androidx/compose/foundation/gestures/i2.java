/*
 * Bound to one captured object. invoke passes that object to a helper chosen by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.text.style.TextForegroundStyle;

import com.inmobi.media.km_2;

public final class i2 implements kotlin.jvm.functions.Function0 {
	public final int b;
	public final Object c;
	
	public i2( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke() {
		// Code 0 reads c as a ScrollableNode and code 1 as a TextForegroundStyle. Any other code
		// casts c to km_2.
		switch( b ) {
			case 0:
				return ScrollableNode.b( (ScrollableNode)c );
			
			case 1:
				return TextForegroundStyle.a( (TextForegroundStyle)c );
		}
		return km_2.h( (km_2)c );
	}
}
