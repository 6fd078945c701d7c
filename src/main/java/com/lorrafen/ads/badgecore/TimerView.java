package com.lorrafen.ads.badgecore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorrafen.ads.badge.ui.CircularProgressView;
import com.lorrafen.ads.badge.ui.CountdownView;

/**
 * The badge's timer: a ring filling up over the time left, with the seconds left counted down in
 * its middle.
 */
public class TimerView extends FrameLayout {

    private final Runnable tick = this::tick;

    private int secondsLeft;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Restarts the ring and the countdown from the given number of seconds.
     */
    public void setTimeLeft(int seconds) {
        removeCallbacks(tick);
        secondsLeft = seconds;
        findChild(CircularProgressView.class).startProgress(seconds);
        showSecondsLeft();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void tick() {
        secondsLeft--;
        showSecondsLeft();
    }

    private void showSecondsLeft() {
        findChild(CountdownView.class).setText(String.valueOf(secondsLeft));
        if (secondsLeft > 0) {
            postDelayed(tick, 1000);
        }
    }

    private <T> T findChild(Class<T> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return type.cast(getChildAt(i));
            }
        }
        throw new IllegalStateException("ads_badge timer has no " + type.getSimpleName());
    }
}
