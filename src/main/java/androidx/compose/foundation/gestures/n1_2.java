/*
 * Has three behaviours chosen by code b. The default branch runs an SQL update on the given
 * connection and returns how many rows it changed.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Velocity;
import androidx.room.RoomRawQuery;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class n1_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	
	public n1_2( int i ) {
		b = i;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		switch( b ) {
			case 0:
				return Draggable2DKt.c( (Velocity)obj );
			
			case 1:
				return RoomRawQuery.a( (SQLiteStatement)obj );
		}
		// The statement sets immediate_event to 0 on every row where it is 1. After one step, the
		// connection's changed-row count is the result, for example 3 when three rows were
		// flagged.
		SQLiteConnection connection = (SQLiteConnection)obj;
		final SQLiteStatement prepare = connection.prepare( "UPDATE events SET immediate_event = 0 WHERE immediate_event = 1" );
		try {
			prepare.step();
			return SQLiteConnectionUtil.getTotalChangedRows( connection );
		} finally {
			prepare.close();
		}
	}
}
