/*
 * Binds one object at construction and pairs it with the invoke argument in one of four
 * two-argument calls chosen by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import com.inmobi.media.W;
import com.inmobi.media.i1_2;

public final class l1 implements kotlin.jvm.functions.Function1 {
	public final int b;
	public final Object c;
	
	public l1( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// The captured object must be a State for code 0, a LazyStaggeredGridState for 1, a
		// Function0 for 2, and an m1_2 for any other code. A mismatch throws ClassCastException.
		switch( b ) {
			case 0:
				return Draggable2DKt.b( (State)c, (Offset)obj );
			
			case 1:
				return LazyStaggeredGridState.c( (LazyStaggeredGridState)c, (Float)obj );
			
			case 2:
				return RoomDatabase.a( (kotlin.jvm.functions.Function0)c, (SQLiteConnection)obj );
		}
		return i1_2.a( (com.inmobi.media.m1_2)c, (W)obj );
	}
}
