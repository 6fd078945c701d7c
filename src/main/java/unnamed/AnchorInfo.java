/*
 * Holds a layout anchor: an adapter position, a pixel coordinate along the orientation helper's
 * axis, a flag for laying out from the end, and a validity flag. reset marks it unset with
 * position -1 and coordinate Integer.MIN_VALUE, and the assign methods then fill the coordinate
 * from the padding or from a laid-out view. orientationHelper must be set before either assign
 * method runs, and reset leaves it untouched.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class AnchorInfo {
    public int coordinate;
    public boolean layoutFromEnd;
    public OrientationHelper orientationHelper;
    public int position;
    public boolean valid;

    /**
     * Starts in the reset state, so a new instance reads as invalid with no position.
     */
    public AnchorInfo() {
        reset();
    }

    /**
     * Uses the padded start, or getEnd when laying out from the end, and leaves position
     * unchanged.
     */
    public final void assignCoordinateFromPadding() {
        this.coordinate = this.layoutFromEnd ? this.orientationHelper.getEnd() : this.orientationHelper.getStartAfterPadding();
    }

    public final void assignFromView(int i, View view) {
        int totalSpace = this.orientationHelper.getTotalSpace();
        // With total space zero or above, the coordinate comes straight from the view's decorated
        // edge, with total space added to the end edge: total space 30 and decorated end 900 give
        // 930. The clamping branches below run only for negative total space.
        if (totalSpace >= 0) {
            if (this.layoutFromEnd) {
                int decoratedEnd = this.orientationHelper.getDecoratedEnd(view);
                this.coordinate = this.orientationHelper.getTotalSpace() + decoratedEnd;
            } else {
                this.coordinate = this.orientationHelper.getDecoratedStart(view);
            }
            this.position = i;
            return;
        }
        this.position = i;
        if (this.layoutFromEnd) {
            // With end 1000, total space -20 and decorated end 900: previousEndMargin is 120 and
            // the coordinate is 880. It is then moved toward the end by at most previousEndMargin
            // if the view would cross the start padding.
            int previousEndMargin = (this.orientationHelper.getEnd() - totalSpace) - this.orientationHelper.getDecoratedEnd(view);
            this.coordinate = this.orientationHelper.getEnd() - previousEndMargin;
            if (previousEndMargin > 0) {
                int decoratedMeasurement = this.orientationHelper.getDecoratedMeasurement(view);
                int startPadding = this.orientationHelper.getStartAfterPadding();
                int startMargin = (this.coordinate - decoratedMeasurement) - (Math.min(this.orientationHelper.getDecoratedStart(view) - startPadding, 0) + startPadding);
                if (startMargin < 0) {
                    this.coordinate += Math.min(previousEndMargin, -startMargin);
                    return;
                }
                return;
            }
            return;
        }
        // Start-side case: with start padding 0, decorated start 50, measurement 100, decorated
        // end 150, end 120 and total space -10, the gap from padding is 50, endRemaining is -20
        // and endMargin is -10, so the coordinate moves from 50 back to 40.
        int decoratedStart = this.orientationHelper.getDecoratedStart(view);
        int startAfterPadding = decoratedStart - this.orientationHelper.getStartAfterPadding();
        this.coordinate = decoratedStart;
        if (startAfterPadding > 0) {
            int estimatedEnd = this.orientationHelper.getDecoratedMeasurement(view) + decoratedStart;
            int endRemaining = (this.orientationHelper.getEnd() - totalSpace) - this.orientationHelper.getDecoratedEnd(view);
            int endMargin = (this.orientationHelper.getEnd() - Math.min(0, endRemaining)) - estimatedEnd;
            if (endMargin < 0) {
                // The shift never exceeds the gap from the start padding, so the coordinate stays
                // at or after the padded start.
                this.coordinate -= Math.min(startAfterPadding, -endMargin);
            }
        }
    }

    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        return StringUtil.finish(sb, this.valid, '}');
    }
}
