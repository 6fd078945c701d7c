/*
 * Coordinator for a layout node's own measurement, hit testing, placement and alignment queries.
 * measure resets each child's usage, rebuilds the cached list of child measure states when it is
 * marked dirty, and passes that list with the constraints to the node's measure policy.
 * hitTestChildren walks placed children from the end of the draw-order list and can stop early
 * after a qualifying hit. getAlignmentPosition either delegates to the lookahead delegate or
 * records whether the read happened during measure or layout, lays out children, and then looks up
 * the value.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class LayoutNodeWrapper extends NodeCoordinator {
    /**
     * Built once in the static block: a 1-pixel stroke paint in Color2.DEBUG_OUTLINE.
     */
    public static final PaintWrapper DEFAULT_PAINT;
    public final ModifierNodeState layoutState;
    /**
     * Created in the constructor when the node has a lookahead root, or later by ensureDelegate.
     * While it is set, alignment queries go to it.
     */
    public LookaheadDelegate delegate;

    @Override
    public final SizedLayout measure(long j) {
        // Constraints are applied before anything reads the children.
        applyConstraints(j);
        final LayoutNode layoutNode = this.layoutNode;
        MutableVector children = layoutNode.childrenVector();
        Object[] childArray = children.content;
        int childCount = children.size;
        // Every child is marked NotUsed before the policy runs.
        for (int i = 0; i < childCount; i++) {
            ((LayoutNode) childArray[i]).delegates.measurePassState.usage = UsageType.NotUsed;
        }
        MeasurePolicy measurePolicy = layoutNode.measurePolicy;
        NodeLayoutState nodeLayoutState = layoutNode.delegates.measurePassState;
        MutableVector childStates = nodeLayoutState.childStates;
        LayoutDelegate layoutDelegate = nodeLayoutState.parentDelegate;
        // The owner's children are refreshed first, so the rebuild below sees the current child
        // list.
        layoutDelegate.node.refreshChildren();
        List list;
        // When the cached states are not dirty, the previous list is reused without rebuilding.
        if (!nodeLayoutState.childStatesDirty) {
            list = childStates.asList();
        } else {
            LayoutNode owner = layoutDelegate.node;
            final MutableVector ownerChildren = owner.childrenVector();
            Object[] objArr = ownerChildren.content;
            int count = ownerChildren.size;
            for (int i2 = 0; i2 < count; i2++) {
                final LayoutNode child = (LayoutNode) objArr[i2];
                // Grows the cache or overwrites it in place, so index i always holds child i's
                // state.
                if (childStates.size <= i2) {
                    childStates.add(child.delegates.measurePassState);
                } else {
                    NodeLayoutState childState = child.delegates.measurePassState;
                    Object[] stateArray = childStates.content;
                    stateArray[i2] = childState;
                }
            }
            // Trims states left over from removed children. Example: with 5 cached states and 3
            // children, indices 3 and 4 are removed.
            childStates.removeRange(((ArrayBackedList) owner.childList()).storage.size, childStates.size);
            // Clearing the flag lets the next measure reuse the list until the children change
            // again.
            nodeLayoutState.childStatesDirty = false;
            list = childStates.asList();
        }
        // The policy's result is stored first, and onMeasured runs only after that.
        setMeasureResult(measurePolicy.measure(this, list, j));
        onMeasured();
        return this;
    }

    @Override
    public final void hitTestChildren(HitTestResult hitTestResult, long j, HitTestState hitTest, int i, boolean z) {
        LayoutNode layoutNode = this.layoutNode;
        boolean accepted = hitTestResult.accepts(layoutNode);
        boolean visitChildren = false;
        // An accepted node with the pointer inside visits its children. Outside the bounds,
        // children are visited only when i is 1 and the touch-target distance check passes; z is
        // then cleared for the child calls.
        if (accepted) {
            if (!isPointerInBounds(j)) {
                // the touch target distance is a finite number
                if (i == 1 && (Float.floatToRawIntBits(touchTargetDistance(j, minimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                    z = false;
                    visitChildren = true;
                }
            } else {
                visitChildren = true;
            }
        }
        if (visitChildren) {
            // Saved here and restored after the loop, so child tests cannot leave depth changed.
            int depth = hitTest.depth;
            final MutableVector children = layoutNode.drawOrderChildren();
            Object[] objArr = children.content;
            for (int i3 = children.size - 1; i3 >= 0; i3--) {
                final LayoutNode child = (LayoutNode) objArr[i3];
                if (child.isPlaced()) {
                    hitTestResult.childHitTest(child, j, hitTest, i, z);
                    long packed = hitTest.lastHit();
                    // Stops at a hit with negative distance that is in the layer and outside the
                    // expanded area, unless shouldContinue allows further siblings.
                    if (HitDistance.distance(packed) < 0.0f && HitDistance.isInLayer(packed) && !HitDistance.isInExpandedArea(packed) && !hitTestResult.shouldContinue(hitTest, child)) {
                        break;
                    }
                }
            }
            hitTest.depth = depth;
            return;
        }
    }

    @Override
    public final void drawWithLayer(long j, float f, ValueTransform transform) {
        placeSelf(j, f, transform);
        // When skipPlacedNotification is set, the node is placed without calling onPlaced.
        if (this.skipPlacedNotification) {
            return;
        }
        this.layoutNode.delegates.measurePassState.onPlaced();
    }

    @Override
    public final int getAlignmentPosition(Constraints constraints) {
        LookaheadDelegate delegate = this.delegate;
        if (delegate != null) {
            return delegate.getAlignmentPosition(constraints);
        }
        NodeLayoutState nodeLayoutState = this.layoutNode.delegates.measurePassState;
        LayoutNodeState state = nodeLayoutState.parentDelegate.layoutState;
        LookaheadPass lookaheadPass = nodeLayoutState.lookaheadPass;
        // Records whether alignment was read during measuring or during layout. A read during
        // measuring with a dirty pass also marks layout as pending, including for alignment.
        if (state == LayoutNodeState.Measuring) {
            lookaheadPass.usedByMeasure = true;
            if (lookaheadPass.dirty) {
                nodeLayoutState.layoutPending = true;
                nodeLayoutState.layoutPendingForAlignment = true;
            }
        } else {
            lookaheadPass.usedByLayout = true;
        }
        ScrollConsumed scrollConsumed = nodeLayoutState.getScrollConsumed();
        boolean previous = scrollConsumed.consumed;
        // The consumed flag is forced true only while children are laid out. The saved value is
        // then restored, so an outer setting survives nested calls.
        scrollConsumed.consumed = true;
        nodeLayoutState.layoutChildren();
        scrollConsumed.consumed = previous;
        Integer num = (Integer) lookaheadPass.values.get(constraints);
        // Integer.MIN_VALUE signals that no value exists for these constraints.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new LookaheadDelegate(this);
        }
    }

    @Override
    public final LookaheadCoordinator getLookaheadDelegate() {
        return this.delegate;
    }

    @Override
    public final ElementNode getModifierSet() {
        return this.layoutState;
    }

    public LayoutNodeWrapper(LayoutNode layoutNode) {
        super(layoutNode);
        ModifierNodeState nodeState = new ModifierNodeState();
        nodeState.kindFlags = 0;
        this.layoutState = nodeState;
        // Points the modifier state back at this coordinator, and getModifierSet returns that same
        // state.
        this.layoutState.coordinator = this;
        this.delegate = layoutNode.lookaheadRoot != null ? new LookaheadDelegate(this) : null;
    }

    static {
        PaintWrapper paintWrapper = TaggedView.createPaint();
        paintWrapper.setColor(Color2.DEBUG_OUTLINE);
        ((Paint) paintWrapper.paint).setStrokeWidth(1.0f);
        paintWrapper.setStyle2(1);
        DEFAULT_PAINT = paintWrapper;
    }
}
