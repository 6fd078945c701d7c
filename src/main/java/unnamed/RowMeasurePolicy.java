/*
 * Row layout policy in which width is the main axis and height is the cross axis. measure unpacks
 * the incoming constraints and delegates to RowColumnMeasure.measureImpl with this policy, the
 * arrangement's spacing and a fresh array for the measured children. The other methods supply the
 * row-specific sizes, constraints, arrangement and final layout.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements RowArrangement, MeasurePolicy {

    public final HorizontalArrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }
    
    @Override
    public final void arrange(int outerSize, ScrollConsumed measureScope, int[] sizes, int[] positions) {
        // Forwards to the horizontal arrangement together with the scope's layout direction; sizes
        // and positions are the caller's arrays.
        horizontalArrangement.arrange(measureScope, outerSize, sizes, measureScope.getLayoutDirection(), positions);
    }

    @Override
    public final MeasureResult measureChildren(SizedLayout[] widgets, ScrollConsumed measureScope, int[] placeables, int W, int H) {
        // The placement block is built from the widgets, this policy, the height and the
        // placeables array; the layout is W by H with an empty map.
        DerivedStateCalculation placementBlock = new DerivedStateCalculation(widgets, this, H, placeables);
        return measureScope.layout(W, H, EmptyMaps.EMPTY_MAP, placementBlock);
    }

    @Override
    public final int mainAxisSize(SizedLayout placeable) {
        return placeable.measuredWidth;
    }

    @Override
    public final long createConstraints(int crossPos, int mainPos) {
        // Packs the bounds through ConstraintsFactory.create with zero in the first and third
        // slots and crossPos and mainPos in the second and fourth.
        return ConstraintsFactory.create(0, crossPos, 0, mainPos);
    }

    @Override
    public final int crossAxisSize(SizedLayout placeable) {
        return placeable.measuredHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof RowMeasurePolicy) {
            RowMeasurePolicy rhs = (RowMeasurePolicy) other;
            return this.horizontalArrangement.equals(rhs.horizontalArrangement) &&
                   this.verticalAlignment.equals(rhs.verticalAlignment);
        }
        return false;
    }

    @Override
    public final MeasureResult measure(ScrollConsumed measureScope, List measurables,
                                       long constraints) {
        // Spacing is rounded to whole pixels once, and a new SizedLayout array sized to the child
        // count is passed in to hold the measured children.
        return RowColumnMeasure.measureImpl(this, ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints),
                ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints),
                measureScope.roundToPx_0680j_4(horizontalArrangement.getSpacing()), measureScope,
                measurables, new SizedLayout[measurables.size()],
                measurables.size());
    }

    @Override
    public final int hashCode() {
        // Hashes verticalAlignment through its alignmentLineOffset float rather than its own
        // hashCode.
        int result = horizontalArrangement.hashCode();
        result *= 31;
        return result + Float.hashCode(verticalAlignment.alignmentLineOffset);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
