/*
 * Bound to one object and does one of three things, chosen by code b.
 */
package androidx.compose.foundation.gestures;

import api.Component;
import impl.ComponentImpl;
import registry.ValueRegistry;
import values.ResultHolder;
import values.ValueHolderTwo;

public final class n_2 implements kotlin.jvm.functions.Function0 {
	public final int b;
	public final Object c;
	
	public n_2( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke() {
		switch( b ) {
			case 0:
				return AnchoredDraggableState.d( (AnchoredDraggableState)c );
			
			case 1:
				( (ComponentImpl)(Component)c ).delegate.getClass();
				ValueHolderTwo holder = ValueRegistry.holder;
				return ResultHolder.instance;
		}
		// Any other code passes the fixed prefix and the captured String to c_2.a.
		return androidx.browser.trusted.c_2.a( "handleJsCommand - ", (String)c );
	}
}
