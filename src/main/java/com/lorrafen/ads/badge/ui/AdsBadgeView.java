package com.lorrafen.ads.badge.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrafen.ads.core.databinding.AdsBadgeBinding;
import com.lorrafen.ads.core.util.ActivityUtils;

/**
 * Badge view that is added on top of an activity's content frame
 */
public class AdsBadgeView extends ConstraintLayout {

    /**
     * Inflated once per instance in initView; show and setTypeface rely on it being non-null.
     */
    private AdsBadgeBinding binding;

    public AdsBadgeView(Context context) {
        super(context);
        initView();
    }

    public AdsBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdsBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here, so each instance gets the fixed id that addToActivity looks up.
     */
    private void initView() {
        // addToActivity checks the content frame for this id, so at most one badge is added to a
        // frame.
        setId(990);
        // The third argument attaches the inflated layout as children of this view.
        binding = AdsBadgeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Show the badge with desired configuration
     *
     * @param activity       The activity to add the view to
     * @param iconId         The icon resource
     * @param marginLeftDots The left margin
     * @param marginTopDots  The top margin
     * @param timeLeftSec    Time left shown by the timer
     */
    public void show(Activity activity, int iconId, int marginLeftDots, int marginTopDots,
                     int timeLeftSec) {
        // Margins are put on the layout params unchanged.
        FrameLayout.LayoutParams layoutParams = createLayoutParams(marginLeftDots, marginTopDots);
        // If the frame is missing or already holds a badge, nothing is added, but the timer and
        // icon below are still set on this instance.
        addToActivity(activity, layoutParams);
        binding.timer.setTimeLeft(timeLeftSec);
        binding.icon.setImageResource(iconId);
    }

    /**
     * Hide the badge
     */
    public void hide() {
        detachFromParent();
    }

    /**
     * Check if the view is currently attached to a parent
     * @return True if it has a parent, false otherwise
     */
    @Override
    public boolean isShown() {
        return getParent() != null;
    }

    /**
     * Set the typeface used for all texts
     *
     * @param typeface The typeface to use
     */
    public void setTypeface(Typeface typeface) {
        binding.primaryText.setTypeface(typeface);
        binding.secondaryText.setTypeface(typeface);
    }

    /**
     * Detach view from its parent
     */
    private void detachFromParent() {
        // Assumes the only parent is the content frame from addToActivity; any other parent type
        // throws ClassCastException.
        FrameLayout parent = (FrameLayout) getParent();

        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * Add view to the activity with desired layout params
     *
     * @param activity     The activity to add to
     * @param layoutParams The layoutparams
     */
    private void addToActivity(Activity activity, FrameLayout.LayoutParams layoutParams) {
        FrameLayout activityFrame = ActivityUtils.getContentFrame(activity);
        // The id check also covers a repeat show on the same activity, because this view would
        // find itself.
        if (activityFrame != null && activityFrame.findViewById(990) == null) {
            detachFromParent();
            activityFrame.addView(this, layoutParams);
        }
    }

    /**
     * Create layout params with desired margins
     *
     * @param leftMarginDp The left margin
     * @param topMarginDp  The top margin
     * @return The built LayoutParams
     */
    private FrameLayout.LayoutParams createLayoutParams(int leftMarginDp, int topMarginDp) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the badge to the top-start corner so the margins are offsets from that corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.leftMargin = leftMarginDp;
        layoutParams.topMargin = topMarginDp;
        return layoutParams;
    }
}
