/*
 * An image view that paints a blurred, shrunken copy of its current bitmap as its own background.
 * Each of the three image setters hands the drawable it now holds to applyBlurredBackground, which
 * blurs at once if the view is measured, or else waits for the next global layout and tries again.
 * Detaching from the window drops both background and image, and the scale type is pinned to
 * fit-center.
 */
package com.lorrafen.ads.nativead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.lorrafen.ads.graphics.BitmapBlur;
import unnamed.AdType;
import unnamed.AdsLog;

/**
 * The ImageView with blurred background based on changing in image content
 */
public class NativeAdImageView extends RoundedImageView {

    public NativeAdImageView(Context context) {
        super(context);
    }

    public NativeAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any requested scale type is replaced with FIT_CENTER.
        super.setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // A view that is later reattached shows no image or background until a new image is set.
        clearResources();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Reads the drawable back from the superclass instead of using bm, so the blur works from
        // what the view really holds.
        applyBlurredBackground(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyBlurredBackground(getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyBlurredBackground(getDrawable());
    }

    private void applyBlurredBackground(final Drawable drawable) {
        // Null drawables and missing or recycled bitmaps end here, including the null image set by
        // clearResources.
        if (isDrawableEmpty(drawable)) {
            AdsLog.debug(AdType.NATIVE, "NativeAdiv. Bitmap is recycled. Ignore " + this);
            return;
        }

        // Before the first measure both sizes are 0, which would give a zero-sized scaled bitmap,
        // so the work waits for layout.
        if (hasMeasuredSize()) {
            AdsLog.debug(AdType.NATIVE, "NativeAdiv. Preparing bg. " + this);
            // Any drawable other than a BitmapDrawable leaves the background as it was.
            if (drawable instanceof BitmapDrawable) {
                final Bitmap blurredBitmap = blurBitmap(((BitmapDrawable) drawable).getBitmap());
                // A failed blur returns null and keeps the previous background.
                if (blurredBitmap != null) {
                    setBackground(new BitmapDrawable(getResources(), blurredBitmap));
                }
            }
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    AdsLog.debug(AdType.NATIVE, "NativeAdiv. OnGlobalLayout. " + this);
                    // The listener removes itself before retrying, so it fires once; if the view
                    // is still unmeasured then, the retry registers a fresh listener.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Calls getDrawable() again so the retry uses the image current after layout,
                    // not the one from when the listener was added.
                    applyBlurredBackground(getDrawable());
                }
            });
        }
    }

    private boolean isDrawableEmpty(Drawable drawable) {
        if (drawable == null) {
            return true;
        }

        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap == null || bitmap.isRecycled();
        } else {
            // A drawable that is not a BitmapDrawable counts as non-empty.
            return false;
        }
    }

    private boolean hasMeasuredSize() {
        return !(getMeasuredWidth() == 0 || getMeasuredHeight() == 0);
    }

    private Bitmap blurBitmap(Bitmap bitmap) {
        final long blurStart = SystemClock.elapsedRealtime();
        // Shrinks to one eighth of the measured size before blurring, e.g. a 400 x 240 px view
        // gives a 50 x 30 px bitmap.
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (getMeasuredWidth() / 8f),
                (int) (getMeasuredHeight() / 8f), true);
        Bitmap blurredBitmap = null;
        try {
            // Radius 25 is applied to the small copy; any exception is logged and the result stays
            // null instead of propagating.
            blurredBitmap = BitmapBlur.blur(scaledBitmap, 25, false);
        } catch (Exception e) {
            AdsLog.error(AdType.NATIVE, "Error on blurring Bitmap", e);
        }
        // The scaled copy is recycled whether or not the blur succeeded.
        scaledBitmap.recycle();

        AdsLog.info(AdType.NATIVE, "Blur time " + (SystemClock.elapsedRealtime() - blurStart));
        return blurredBitmap;
    }

    private void clearResources() {
        AdsLog.debug(AdType.NATIVE, "NativeAdiv. Resource cleared");
        // This goes back through the setImageDrawable override, where applyBlurredBackground
        // returns early on the null drawable.
        setBackground(null);
        setImageDrawable(null);
    }
}
