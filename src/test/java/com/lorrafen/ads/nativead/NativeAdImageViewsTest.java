/*
 * Checks two native-ad image views. Once laid out, NativeAdImageView gets a smaller, blurred copy
 * of its image as its background, and it clears both image and background when taken out of the
 * window. HeightToWidthImageView takes its width from its exact height times the
 * heightToWidthRatio attribute.
 */
package com.lorrafen.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

import com.lorrafen.ads.R;
import com.lorrafen.ads.nativead.ui.HeightToWidthImageView;
import com.lorrafen.ads.nativead.ui.NativeAdImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NativeAdImageViewsTest {

    @Test
    public void theImageGetsItsBlurredCopyAsBackgroundOnceLaidOutAndDropsBothWhenDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdImageView view = new NativeAdImageView(activity);
        // An 80×48 bitmap, red on the left half and blue in columns 40 to 79, so a blurred pixel
        // near the middle must mix both colors.
        Bitmap image = Bitmap.createBitmap(80, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 48; y++) {
                image.setPixel(x, y, Color.BLUE);
            }
        }

        view.setImageBitmap(image);
        // No background exists before the first layout.
        assertNull(view.getBackground());
        activity.setContentView(view, new LayoutParams(400, 240));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Bitmap background = ((BitmapDrawable) view.getBackground()).getBitmap();
        // 50×30 matches one eighth of the view's 400×240 layout in each direction.
        assertEquals(50, background.getWidth());
        assertEquals(30, background.getHeight());
        int middle = background.getPixel(25, 15);
        // Pixel 25,15 sits at the color border; red and blue both above zero show the copy was
        // blurred across it.
        assertTrue(Color.red(middle) > 0 && Color.blue(middle) > 0);

        // Replacing the content detaches the view, which must drop both drawables.
        activity.setContentView(new View(activity));
        assertNull(view.getBackground());
        assertNull(view.getDrawable());
    }

    @Test
    public void theWidthIsTheHeightTimesTheRatioFromTheLayout() {
        HeightToWidthImageView view = new HeightToWidthImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.heightToWidthRatio, "1.5").build());

        // Width is unspecified and height is exactly 200, so a ratio of 1.5 gives a width of 200 ×
        // 1.5 = 300.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));

        assertEquals(300, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
    }
}
