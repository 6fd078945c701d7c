/*
 * A determinate horizontal progress bar, styled from BadgeResources, that animates from empty to
 * full. startProgress sets the maximum to the duration in milliseconds, and a ValueAnimator feeds
 * each frame's value through updateProgress into setProgress.
 */
package com.lorrafen.ads.badge.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.lorrafen.ads.badgecore.BadgeResources;

import java.util.concurrent.TimeUnit;

public class CircularProgressView extends ProgressBar {

    public CircularProgressView(Context context,
                                AttributeSet attRs
    ) {
        super(context, attRs, android.R.attr.progressBarStyleHorizontal);

        setupStyle();
    }

    private void setupStyle() {
        setIndeterminate(false);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), BadgeResources.progressDrawable));
        setBackgroundResource(BadgeResources.background);
    }

    private void updateProgress(final ValueAnimator valueAnimator) {
        final int animatedValue = (int) valueAnimator.getAnimatedValue();
        setProgress(animatedValue);
    }

    // Fills the bar from empty to full over the given number of seconds.
    public void startProgress(int duration) {
        // The maximum and the animator range share one millisecond count, so progress equals
        // elapsed milliseconds; for example, 5 seconds gives a max of 5000, animated from 0 to
        // 5000 over 5000 ms.
        final int durationMilliSecs = (int) TimeUnit.SECONDS.toMillis(duration);
        setMax(durationMilliSecs);

        final ValueAnimator animator = ValueAnimator.ofInt(0, durationMilliSecs);
        animator.setDuration(durationMilliSecs);
        animator.addUpdateListener(valueAnimator -> updateProgress(valueAnimator));
        animator.start();
    }
}
