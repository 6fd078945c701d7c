/*
 * A Function1 whose behaviour is fixed by the int passed to the constructor. Each call casts the
 * argument to the type its branch needs and returns one static helper's result unchanged.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.text.SaversKt;

public final class a_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public a_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Codes 0 to 3 map to fixed branches. Any other code, negative ones included, reaches the
		// default and treats the argument as a Context.
		switch( b ) {
			case 0:
				return AnchoredDraggableDefaults.a( (Float)obj );
			
			case 1:
				return LazyGridStateKt.b( (Integer)obj );
			
			case 2:
				return ProgressIndicatorKt.i( (KeyframesSpec.KeyframesSpecConfig)obj );
			
			case 3:
				return SaversKt.f( obj );
			
			default:
				return ProcessTextApi23Impl.a( (Context)obj );
		}
	}
}
