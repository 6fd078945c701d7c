/*
 * Returns DragGestureDetectorKt.h() on each call.
 */
package androidx.compose.foundation.gestures;

public final class x0_2 implements kotlin.jvm.functions.Function0 {
	@Override
	public final Object invoke() {
		return DragGestureDetectorKt.h();
	}
}
