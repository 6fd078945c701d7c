/*
 * Sizes a corner as a fraction of a rectangle's shorter side, with equality, hashing and text all
 * based on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectScaler {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getScale(RectF rectF) {
        // For example, a 200 by 100 rect with percent 0.25 gives 100 times 0.25, which is 25.
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.percent == ((RelativeCornerSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The fraction becomes a whole percentage by truncation, e.g. 0.255 gives 25.
        return StringFormatter.appendTo((int) (this.percent * 100.0f), "%", sb);
    }
}
