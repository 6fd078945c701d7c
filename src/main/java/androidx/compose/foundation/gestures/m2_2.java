/*
 * Binds one object at construction and combines it with the invoke argument in one of three calls
 * picked by code b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class m2_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	public final Object c;
	
	public m2_2( Object obj, int i ) {
		b = i;
		c = obj;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Code 0 reads c as a State with a Float argument, and code 1 reads c as a List with a
		// placement scope. Any other code reads c as a String applied to a SupportSQLiteDatabase.
		switch( b ) {
			case 0:
				return ScrollableStateKt.a( (State)c, (Float)obj );
			
			case 1:
				return PagerMeasureKt.e( (List)c, (Placeable.PlacementScope)obj );
		}
		return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.t( (String)c, (SupportSQLiteDatabase)obj );
	}
}
