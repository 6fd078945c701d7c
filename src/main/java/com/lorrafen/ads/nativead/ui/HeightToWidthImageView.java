/*
 * An image view whose width follows its height: the ratio is read once from XML attributes at
 * construction, 1 by default, and each measure pass turns the height offered by the parent into an
 * exact width before normal measuring runs.
 */
package com.lorrafen.ads.nativead.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lorrafen.ads.R;

/**
 * Simple image view with height/width definition. The width of the view is calculated from the measured height
 * multiplied by the height to width ratio.
 */
public class HeightToWidthImageView extends RoundedImageView {

    /**
     * Stays 1, giving a square, when the view is built in code or the attribute is absent.
     */
    private float heightToWidthRatio = 1f;

    public HeightToWidthImageView(Context context) {
        super(context);
    }

    public HeightToWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public HeightToWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HeightToWidthImageView,
                defStyleAttr, defStyleAttr);
        heightToWidthRatio = array.getFloat(R.styleable.HeightToWidthImageView_heightToWidthRatio, 1f);
        // The TypedArray must be recycled once read so the framework can reuse it.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Despite its name, this local holds the parent's height size, and the next line's local
        // is the resulting width; e.g. a 200 px height with ratio 1.5 gives an exact width of 300
        // px.
        final int width = MeasureSpec.getSize(heightMeasureSpec);
        final int height = (int) (width * heightToWidthRatio);

        // Only the width spec is replaced; the height spec passes on unchanged, so its mode and
        // size still come from the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
