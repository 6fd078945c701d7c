/*
 * Captures a scrolling logic and a nested scroll scope, then hands each drag delta, together with
 * both, to ScrollableNode$drag$2$1.c.
 */
package androidx.compose.foundation.gestures;

public final class l2 implements kotlin.jvm.functions.Function1 {
	public final NestedScrollScope b;
	public final ScrollingLogic c;
	
	/**
	 * The constructor takes the logic first, but the call passes the scope first.
	 */
	public l2( ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope ) {
		b = nestedScrollScope;
		c = scrollingLogic;
	}
	
	@Override
	public final Object invoke( Object obj ) {
		return ScrollableNode$drag$2$1.c( b, c, (DragEvent.DragDelta)obj );
	}
}
