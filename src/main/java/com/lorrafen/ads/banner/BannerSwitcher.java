package com.lorrafen.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewSwitcher;

/**
 * Banner switcher with custom showChild realization
 */
public class BannerSwitcher extends ViewSwitcher {

    public BannerSwitcher(Context context) {
        super(context);
    }

    public BannerSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows child with specified index.
     *
     * @param whichChild The index of child to show
     * @param animate    Whether to use animation or not
     */
    public void showChild(int whichChild, boolean animate) {
        // Both animations are read once, so the clear check below compares against the current
        // in-animation.
        Animation inAnimation = getInAnimation();
        Animation outAnimation = getOutAnimation();
        final int childCount = getChildCount();
        // Indexes wrap. With 2 children, 2 becomes 0 and -1 becomes 1. With no children the loop
        // below does nothing.
        if (whichChild >= getChildCount()) {
            whichChild = 0;
        } else if (whichChild < 0) {
            whichChild = getChildCount() - 1;
        }

        // Visibility is set directly, so ViewSwitcher's displayed child index is not changed here.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (i == whichChild) {
                if (animate && inAnimation != null) {
                    child.startAnimation(inAnimation);
                }

                child.setVisibility(View.VISIBLE);
                continue;
            }

            // Only a child that was visible plays the out-animation. A hidden child still holding
            // the in-animation has it cleared so it cannot replay.
            if (animate && outAnimation != null && child.getVisibility() == View.VISIBLE) {
                child.startAnimation(outAnimation);
            } else if (child.getAnimation() == inAnimation) {
                child.clearAnimation();
            }
            child.setVisibility(View.GONE);
        }
    }

    /**
     * Get the first invisible child view and its index
     *
     * @return Index of first found child with invisible state, or -1 if not found
     */
    public int getInvisibleChildIndex() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Only GONE counts, matching the states showChild sets; INVISIBLE children are
            // skipped.
            if (view.getVisibility() == View.GONE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get the first visible child view and its index
     *
     * @return Index of first found child with visible state, or -1 if not found
     */
    public int getVisibleChildIndex() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }
}
