/*
 * Paints an Android Drawable in a compose draw scope and keeps the Drawable in step with the
 * painter's lifecycle. Construction sizes the Drawable to its intrinsic size when it has one. Each
 * draw stretches the Drawable's bounds to the scope's size and draws it on the native canvas.
 * onRemembered attaches a lazily made callback, makes the Drawable visible and starts it if it is
 * Animatable; onStop and onAbandoned undo these steps in reverse order. Alpha, color filter and
 * layout direction go straight to the Drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawablePainter extends PainterBase implements LifecycleCallbacks {
    public final LazyHolder callbackState;
    public final Drawable drawable;
    public final WritableState alpha2;
    public final WritableState intrinsicSize;

    public DrawablePainter(Drawable drawable) {
        drawable.getClass();
        this.drawable = drawable;
        this.alpha2 = androidx.compose.runtime.e.e(0);
        LazyRef sharedRef = DrawablePainterSupport.SHARED;
        // 9205357640488583168L is the packed value of an unspecified size
        long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? BillingAction.packSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        this.intrinsicSize = androidx.compose.runtime.e.e(new OffsetPacked(size));
        this.callbackState = new LazyHolder(new MultiTaskLambda(this, (byte) 17));
        // A Drawable reports -1 for a missing intrinsic dimension, so bounds are set only when
        // both sizes are known; otherwise the Drawable keeps the bounds it already had.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final boolean applyAlpha(float f) {
        Drawable drawable = this.drawable;
        // Alpha in 0..1 is scaled to the Drawable's 0..255 range and then clamped: 0.4 gives 102,
        // and 1.2 gives 306, which is clamped to 255.
        drawable.setAlpha(Ranges.coerceIn(BillingAction.roundToInt(f * 255.0f), 0, 255));
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterWrapper colorFilterWrapper) {
        Drawable drawable = this.drawable;
        // A null wrapper clears any color filter on the Drawable.
        ColorFilter filter = colorFilterWrapper != null ? colorFilterWrapper.nativeFilter : null;
        drawable.setColorFilter(filter);
        return true;
    }

    @Override
    public final void onLayoutDirectionChanged(LayoutDir layoutDir) {
        layoutDir.getClass();
        Drawable drawable = this.drawable;
        // Ordinal 0 sends 0 and ordinal 1 sends 1, which are the View LTR and RTL values; any
        // other ordinal reaches io.bidmachine.g.a() and returns without changing the direction.
        int ordinal = layoutDir.ordinal();
        int direction;
        if (ordinal != 0) {
            direction = 1;
            if (ordinal != 1) {
                io.bidmachine.g.a();
                return;
            }
        } else {
            direction = 0;
        }
        drawable.setLayoutDirection(direction);
    }

    @Override
    public final long intrinsicSize() {
        return ((OffsetPacked) ((ObservableState) this.intrinsicSize).getValue()).packedValue;
    }

    @Override
    public final void onAbandoned() {
        // Abandonment gets the same teardown as a stop.
        onStop();
    }

    @Override
    public final void onDraw(LayoutDrawScope layoutDrawScope) {
        PaintDrawScope paintDrawScope = layoutDrawScope.drawScope;
        PointerId pointerId = paintDrawScope.drawContext.getCanvas();
        // Reading the state ties this draw pass to its changes
        ((Number) ((ObservableState) this.alpha2).getValue()).intValue();
        // Bounds are reset on every draw so the Drawable fills the current size, rounded to whole
        // pixels: a 99.6 by 50.2 size gives 100 by 50.
        int width = BillingAction.roundToInt(OffsetPacked.width(paintDrawScope.getSize()));
        int height = BillingAction.roundToInt(OffsetPacked.height(paintDrawScope.getSize()));
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        // restore() sits in finally, so the canvas save is undone even if draw throws.
        try {
            pointerId.save();
            Canvas emptyCanvas = CanvasDefaults.EMPTY_CANVAS;
            drawable.draw(((NativeCanvasWrapper) pointerId).nativeCanvas);
        } finally {
            pointerId.restore();
        }
    }

    @Override
    public final void onRemembered() {
        // Drawable.Callback is how a Drawable asks for redraws and schedules animation frames, so
        // it must be attached before the animation starts below.
        Drawable.Callback callback = (Drawable.Callback) this.callbackState.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(callback);
        // Setting visible with restart set to true lets animated Drawables begin from their first
        // frame.
        drawable.setVisible(true, true);
        Object obj = this.drawable;
        Animatable animatable = obj instanceof Animatable ? (Animatable) obj : null;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Object obj = this.drawable;
        Animatable animatable = obj instanceof Animatable ? (Animatable) obj : null;
        if (animatable != null) {
            animatable.stop();
        }
        // The callback is cleared last, so the Drawable no longer holds a reference back to this
        // painter.
        this.drawable.setVisible(false, false);
        this.drawable.setCallback(null);
    }
}
