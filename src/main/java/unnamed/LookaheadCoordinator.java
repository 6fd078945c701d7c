/*
 * Keeps the lookahead-pass measure result, position and a copy of the last reported alignment
 * lines for one node coordinator. Parent and child are found through that coordinator's wrappedBy
 * and wrapped links. setMeasureResult has to run before placement, because placing calls
 * requireMeasureResult, which throws while no result is stored.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class LookaheadCoordinator extends ScrollConsumed implements MeasurableLayout {
    public final NodeLayoutCoordinator layoutNode;
    public final LookaheadLayoutInfo lookaheadDelegate;
    public MeasuredLayout measureResult;
    public long position;
    public LinkedHashMap cachedAlignmentLines;
    public final IntValueMap alignmentLinesOwner;

    public LookaheadCoordinator(NodeLayoutCoordinator layoutNode) {
        this.layoutNode = layoutNode;
        this.position = 0L;
        this.lookaheadDelegate = new LookaheadLayoutInfo(this);
        IntValueMap empty = IntValueMaps.EMPTY;
        this.alignmentLinesOwner = new IntValueMap();
    }

    @Override
    public final ScrollConsumed getChildCoordinator() {
        NodeLayoutCoordinator child = layoutNode.wrapped;
        return child != null ? child.getLookaheadCoordinator() : null;
    }

    @Override
    public final Object getParentData() {
        return layoutNode.getParentData();
    }

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final boolean isLookahead() {
        return true;
    }

    @Override
    public final void placeAt(long position, float zIndex, ValueTransform layerBlock) {
        // zIndex and layerBlock are not used here. The position is always updated, but children
        // are placed only when shallow placing is off.
        placeSelf(position);

        if (isShallowPlacing) {
            return;
        }

        remeasureResult();
    }

    public void remeasureResult() {
        requireMeasureResult().placeChildren();
    }

    public final void placeSelf(long position) {
        // Only a real change of offset notifies the lookahead pass and invalidates alignment
        // lines. An equal offset skips straight to applying the result.
        if (!IntOffset.areEqual(this.position, position)) {
            this.position = position;
            NodeLayoutCoordinator layoutNode = this.layoutNode;
            LookaheadPass lookaheadPass = layoutNode.node.layoutDelegate.lookaheadPass;
            if (lookaheadPass != null) {
                lookaheadPass.notifyChildrenPlaced();
            }
            ScrollConsumed.invalidateAlignmentLines(layoutNode);
        }

        if (!isPlacingForAlignment) {
            applyMeasureResult(requireMeasureResult());
        }
    }

    @Override
    public final void replace() {
        // This re-places at the current position, so placeSelf sees an equal offset and only
        // reapplies the result and places the children again.
        placeAt(position, 0, null);
    }

    @Override
    public final ScrollConsumed getParent() {
        NodeLayoutCoordinator parent = layoutNode.wrappedBy;
        return parent != null ? parent.getLookaheadCoordinator() : null;
    }

    public final void setMeasureResult(MeasuredLayout result) {
        if (result != null) {
            // Width in the high 32 bits, height in the low 32 bits.
            int width = result.getWidth();
            // The mask keeps a negative height from sign-extending into the width bits. For
            // example, width 100 and height 50 give (100 << 32) | 50.
            setMeasuredSize(result.getHeight() & 0xffffffffL | ((long) width << 32));
        } else {
            setMeasuredSize(0L);
        }
        // Alignment lines are compared only when a different, non-null result arrives.
        if (!Intrinsics.areEqual(this.measureResult, result) && result != null) {
            Map map = this.cachedAlignmentLines;

            // The owner is notified only when at least one side has lines and the two maps differ,
            // so an empty result replacing an empty or absent cache does nothing.
            if ((map != null && !map.isEmpty() || !result.getAlignmentLines().isEmpty())
                    && !Intrinsics.areEqual(result.getAlignmentLines(), this.cachedAlignmentLines)) {
                LookaheadPass aligmentLinesOwner = layoutNode.node.layoutDelegate.lookaheadPass;
                aligmentLinesOwner.alignmentLines.onAlignmentsChanged();
                LinkedHashMap map2 = this.cachedAlignmentLines;
                if (map2 == null) {
                    map2 = new LinkedHashMap();
                    this.cachedAlignmentLines = map2;
                }
                // The same map is cleared and refilled, so afterwards it holds exactly the new
                // result's lines.
                map2.clear();
                map2.putAll(result.getAlignmentLines());
            }
        }

        // This is stored last so that the comparison above still sees the previous result.
        this.measureResult = result;
    }

    @Override
    public final float getDensity() {
        return layoutNode.getDensity();
    }

    @Override
    public final float getFontScale() {
        return layoutNode.getFontScale();
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return layoutNode.node.layoutDirection;
    }

    @Override
    public final LayoutInfo getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return layoutNode.node;
    }

    @Override
    public final boolean hasMeasureResult() {
        return measureResult != null;
    }

    @Override
    public final MeasuredLayout requireMeasureResult() {
        MeasuredLayout mr = measureResult;
        if (mr == null) {
            throw LangUtils.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return mr;
    }

    public final long positionInAncestor(LookaheadCoordinator ancestor, boolean flag) {
        LookaheadCoordinator current = this;
        long ans = 0L;

        // The ancestor's own position is not added. For example, with this at (3,4), its parent at
        // (10,0) and the grandparent as ancestor, the answer is (13,4).
        while (!current.equals(ancestor)) {
            ans = IntOffset.plus(ans, current.position);
            NodeLayoutCoordinator outer = current.layoutNode.wrappedBy;
            // getClass() throws NullPointerException if the chain runs out before reaching the
            // ancestor.
            outer.getClass();
            current = outer.getLookaheadCoordinator();
            current.getClass();
        }

        return ans;
    }
}
