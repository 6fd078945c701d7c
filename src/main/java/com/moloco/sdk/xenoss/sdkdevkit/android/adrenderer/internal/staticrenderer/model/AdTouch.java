/*
 * Immutable value holding where a view sits, how big it is and where a touch landed, all as plain
 * ints with no range checks. Instances are compared, hashed and printed field by field, and are
 * changed only by building new ones through copy or copy$default. The six fields share one order
 * across the constructor, the componentN accessors, copy and toString, so code that builds or
 * unpacks an AdTouch by position must keep that order.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import androidx.compose.foundation.j1;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AdTouch {
    public static final int $stable = 0;
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    /**
     * Arguments map by position: the third is the height and the fourth the width, so passing
     * width before height silently swaps them.
     */
    public AdTouch(int i, int i2, int i3, int i4, int i5, int i6) {
        this.viewPositionX = i;
        this.viewPositionY = i2;
        this.viewSizeHeight = i3;
        this.viewSizeWidth = i4;
        this.touchX = i5;
        this.touchY = i6;
    }

    /**
     * component1 to component6 return the fields in constructor order, which positional unpacking
     * relies on.
     */
    public final int component1() {
        return this.viewPositionX;
    }

    public final int component2() {
        return this.viewPositionY;
    }

    public final int component3() {
        return this.viewSizeHeight;
    }

    public final int component4() {
        return this.viewSizeWidth;
    }

    public final int component5() {
        return this.touchX;
    }

    public final int component6() {
        return this.touchY;
    }

    @NotNull
    public final AdTouch copy(int i, int i2, int i3, int i4, int i5, int i6) {
        return new AdTouch(i, i2, i3, i4, i5, i6);
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    public static AdTouch copy$default(AdTouch adTouch, int i, int i2, int i3, int i4, int i5, int i6, int mask, Object obj) {
        // Bits run in constructor order from 1 for viewPositionX to 0x20 for touchY; for example
        // mask 0x30 keeps touchX and touchY and takes the first four values from the arguments.
        return adTouch.copy((mask & 1) != 0 ? adTouch.viewPositionX : i, (mask & 2) != 0 ? adTouch.viewPositionY : i2, (mask & 4) != 0 ? adTouch.viewSizeHeight : i3,
                (mask & 8) != 0 ? adTouch.viewSizeWidth : i4, (mask & 0x10) != 0 ? adTouch.touchX : i5, (mask & 0x20) != 0 ? adTouch.touchY : i6);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdTouch)) {
            return false;
        }
        AdTouch adTouch = (AdTouch) obj;
        // Equal only when all six ints match; null or any non-AdTouch object fails the instanceof
        // test and gives false.
        return this.viewPositionX == adTouch.viewPositionX && this.viewPositionY == adTouch.viewPositionY && this.viewSizeHeight == adTouch.viewSizeHeight && this.viewSizeWidth == adTouch.viewSizeWidth && this.touchX == adTouch.touchX && this.touchY == adTouch.touchY;
    }

    public int hashCode() {
        // Reads the same six fields that equals compares, so equal instances always get equal hash
        // codes.
        return Integer.hashCode(this.touchY) + j1.a(this.touchX, j1.a(this.viewSizeWidth, j1.a(this.viewSizeHeight, j1.a(this.viewPositionY, Integer.hashCode(this.viewPositionX) * 31, 31), 31), 31), 31);
    }

    @NotNull
    public String toString() {
        // Output names each field in constructor order, such as AdTouch(viewPositionX=0,
        // viewPositionY=0, ...), with touchY and the closing ')' passed to the final call.
        int i = this.viewPositionX;
        int i2 = this.viewPositionY;
        int i3 = this.viewSizeHeight;
        int i4 = this.viewSizeWidth;
        int i5 = this.touchX;
        int i6 = this.touchY;
        StringBuilder sb = new StringBuilder("AdTouch(viewPositionX=");
        sb.append(i);
        sb.append(", viewPositionY=");
        sb.append(i2);
        sb.append(", viewSizeHeight=");
        sb.append(i3);
        sb.append(", viewSizeWidth=");
        sb.append(i4);
        sb.append(", touchX=");
        sb.append(i5);
        sb.append(", touchY=");
        return androidx.activity.a_2.a(sb, i6, ')');
    }

    public final int getViewPositionX() {
        return this.viewPositionX;
    }

    public final int getViewPositionY() {
        return this.viewPositionY;
    }

    public final int getViewSizeHeight() {
        return this.viewSizeHeight;
    }

    public final int getViewSizeWidth() {
        return this.viewSizeWidth;
    }

    public final int getTouchX() {
        return this.touchX;
    }

    public final int getTouchY() {
        return this.touchY;
    }
}
