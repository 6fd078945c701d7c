/*
 * A constraint layout whose height follows its width: a ratio read from XML attributes at
 * construction, 1 by default, turns the width offered by the parent into an exact height on every
 * measure pass, so children are laid out in that fixed box.
 */
package com.lorrafen.ads.nativead.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrafen.ads.R;

public class SquaredConstraintLayout extends ConstraintLayout {

    /**
     * Stays 1, keeping the layout square, when built in code or with no attribute.
     */
    private float widthToHeightRatio = 1f;

    public SquaredConstraintLayout(Context context) {
        super(context);
    }

    public SquaredConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public SquaredConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SquaredConstraintLayout,
                defStyleAttr, defStyleAttr);
        widthToHeightRatio = array.getFloat(R.styleable.SquaredConstraintLayout_widthToHeightRatio, 1f);
        // The TypedArray must be recycled once read so the framework can reuse it.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. a 320 px width with ratio 0.5 gives an exact height of 160 px; an unspecified width
        // of size 0 gives height 0.
        final int height = (int) (width * widthToHeightRatio);

        // Only the height spec is replaced; the width spec passes on unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
