/*
 * Tests the two streams of AdWrapFrameLayout. The click stream is fed from touch events dispatched
 * to the layout and counts taps but not drags. The size stream emits the laid-out size together
 * with an insets rectangle. Each stream is observed with a TestObserver from construction on.
 */
package com.lorrafen.ads.safety;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;

import io.reactivex.observers.TestObserver;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWrapFrameLayoutTest {

    /**
     * Down time and event time are the same, with meta state 0.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void tapsOnTheWrappedAdAreClicksAndDragsAreNot() {
        AdWrapFrameLayout layout = new AdWrapFrameLayout(RuntimeEnvironment.getApplication(), null, 0);
        TestObserver<MotionEvent> clicks = layout.getClickObservable().test();

        // Down and up at the same point make one click; the second gesture moves 190 px before
        // lifting and must not count.
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10, 10));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 10));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200, 10));

        clicks.assertValueCount(1);
    }

    @Test
    public void sizeIsReportedWithEmptyInsetsUntilACutoutArrives() {
        AdWrapFrameLayout layout = new AdWrapFrameLayout(RuntimeEnvironment.getApplication(), null, 0);
        TestObserver<Pair<Size, Rect>> sizes = layout.getSizeObservable().test();
        // Nothing is emitted before the first layout.
        sizes.assertNoValues();

        // A 320×50 layout emits once, with an empty Rect because no cutout insets have arrived.
        layout.layout(0, 0, 320, 50);

        sizes.assertValueCount(1);
        assertEquals(new Size(320, 50), sizes.values().get(0).getFirst());
        assertEquals(new Rect(), sizes.values().get(0).getSecond());
    }
}
