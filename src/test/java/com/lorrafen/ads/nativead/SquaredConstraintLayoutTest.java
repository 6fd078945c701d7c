/*
 * Checks that SquaredConstraintLayout takes its height from its measured width times the
 * widthToHeightRatio attribute.
 */
package com.lorrafen.ads.nativead;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.lorrafen.ads.R;
import com.lorrafen.ads.nativead.ui.SquaredConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquaredConstraintLayoutTest {

    @Test
    public void heightIsTheWidthTimesTheRatioFromTheLayout() {
        SquaredConstraintLayout layout = new SquaredConstraintLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.widthToHeightRatio, "0.5").build());

        // Width is exactly 300 and height is unspecified, so a ratio of 0.5 gives 300 × 0.5 = 150.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(150, layout.getMeasuredHeight());
    }
}
