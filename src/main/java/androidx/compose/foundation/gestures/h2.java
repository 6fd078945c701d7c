/*
 * Runs one of three zero-argument operations on the object captured at construction, chosen by
 * code b.
 */
package androidx.compose.foundation.gestures;

import com.chartboost.sdk.impl.td_2;
import com.inmobi.media.km_2;

public final class h2 implements kotlin.jvm.functions.Function0 {
	public final int b;
	public final Object c;
	
	public h2( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke() {
		// Code 1 calls b() on c directly. Codes other than 0 and 1 cast c to km_2.
		switch( b ) {
			case 0:
				return ScrollableNode.e( (ScrollableNode)c );
			
			case 1:
				return ( (td_2)c ).b();
		}
		return km_2.g( (km_2)c );
	}
}
