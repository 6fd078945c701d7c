/*
 * Holds the anchor state a FlexboxLayoutManager lays out from: an adapter position, a flex line
 * index, a pixel coordinate and a direction flag. reset clears the state and picks the direction
 * from the manager's a, b and x() values. assignCoordinate then fills coordinate from the
 * manager's m edges according to that flag. toString reports every field as text.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo2 {
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public int perpendicularCoordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;
    public final FlexboxLayoutManager layoutManager;

    public AnchorInfo2(final FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * With x() false and e set, a start anchor counts back from the full width, so a width of 1080
     * and an end padding of 40 give 1040. Every other start case takes the end padding itself, and
     * a from-end anchor always takes m.getEnd().
     */
    public final void assignCoordinate() {
        if (!this.layoutManager.x() && this.layoutManager.e) {
            if (this.layoutFromEnd) {
                this.coordinate = this.layoutManager.m.getEnd();
            } else {
                this.coordinate = this.layoutManager.getWidth() - this.layoutManager.m.getEndPadding();
            }
        }
        else if (this.layoutFromEnd) {
            this.coordinate = this.layoutManager.m.getEnd();
        } else {
            this.coordinate = this.layoutManager.m.getEndPadding();
        }
    }

    public final void reset() {
        this.position = -1;
        this.flexLinePosition = -1;
        // Integer.MIN_VALUE and the two -1 values mark the anchor as unassigned, while
        // perpendicularCoordinate is left as it was.
        this.coordinate = Integer.MIN_VALUE;
        this.valid = false;
        this.assignedFromSavedState = false;
        if (this.layoutManager.x()) {
            if (this.layoutManager.b == 0) {
                this.layoutFromEnd = (this.layoutManager.a == 1);
            } else {
                this.layoutFromEnd = (this.layoutManager.b == 2);
            }
        } else if (this.layoutManager.b == 0) {
            this.layoutFromEnd = (this.layoutManager.a == 3);
        } else {
            this.layoutFromEnd = (this.layoutManager.b == 2);
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AnchorInfo{mPosition=");
        sb.append(this.position);
        sb.append(", mFlexLinePosition=");
        sb.append(this.flexLinePosition);
        sb.append(", mCoordinate=");
        sb.append(this.coordinate);
        sb.append(", mPerpendicularCoordinate=");
        sb.append(this.perpendicularCoordinate);
        sb.append(", mLayoutFromEnd=");
        sb.append(this.layoutFromEnd);
        sb.append(", mValid=");
        sb.append(this.valid);
        sb.append(", mAssignedFromSavedState=");
        sb.append(this.assignedFromSavedState);
        sb.append('}');
        return sb.toString();
    }
}
