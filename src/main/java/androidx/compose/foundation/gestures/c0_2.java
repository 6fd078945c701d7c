/*
 * Forwards its argument to one of two static helpers, picked by the constructor's code.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class c0_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public c0_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Only code 0 takes the composition-local scope branch. All other codes cast the argument
		// to SnapshotIdSet.
		switch( b ) {
			case 0:
				return BringIntoViewSpec_androidKt.a( (CompositionLocalAccessorScope)obj );
		}
		return SnapshotKt.a( (SnapshotIdSet)obj );
	}
}
