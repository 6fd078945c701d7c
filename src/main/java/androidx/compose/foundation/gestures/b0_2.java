/*
 * Wraps one of two three-argument calls as a Function1. Two objects are bound at construction and
 * the third comes from invoke.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.snapshots.SnapshotKt;

public final class b0_2 implements kotlin.jvm.functions.Function1 {
	public final int b;
	public final Object c;
	public final Object d;
	
	public b0_2( int i, Object obj, Object other ) {
		b = i;
		c = obj;
		d = other;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		// Code 0 passes the queue, the request and the argument as a Throwable. Every other code
		// treats c and d as functions for SnapshotKt.c.
		switch( b ) {
			case 0:
				return BringIntoViewRequestPriorityQueue.a( (BringIntoViewRequestPriorityQueue)c, (ContentInViewNode.Request)d, (Throwable)obj );
		}
		return SnapshotKt.c( (kotlin.jvm.functions.Function1)c, (kotlin.jvm.functions.Function1)d, obj );
	}
}
