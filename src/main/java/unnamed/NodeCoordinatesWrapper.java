/*
 * Layout coordinates for a lookahead placeable, answering position queries for the lookahead pass
 * by combining the placeable's own positions with those of its coordinator. Offsets are packed
 * into a long with x in the high 32 bits and y in the low 32. Integer offsets from positionIn are
 * turned into float offsets by converting each half. Root and window conversions add
 * offsetFromRoot and then delegate to the coordinator. Operations require the tail node to be
 * attached, and parentCoordinates and the non-wrapper path enforce this through StateChecks.fail.
 */
package unnamed;

public final class NodeCoordinatesWrapper implements LayoutCoords {
    public final LookaheadPlaceable wrapper;

    public NodeCoordinatesWrapper(LookaheadPlaceable wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final LayoutCoords parentCoordinates() {
        if (!this.isAttached()) {
            StateChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is the coordinator wrapping the node chain's outer coordinator; either it or
        // its lookahead may be absent, which yields null.
        LayoutCoordinator parent = ((LayoutCoordinator) this.wrapper.coordinator.layoutNode.nodeChain.outerCoordinator).wrappedBy;
        if (parent != null) {
            LookaheadPlaceable lookahead = parent.getLookahead();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
        }
        return null;
    }

    @Override
    public final long localPositionOf(LayoutCoords sourceCoordinates, long relativeToSource) {
        // A source that is not a lookahead wrapper is reached through the root. The method takes
        // this position relative to the root's lookahead coordinates, subtracts the root's
        // lookahead position, then adds the root coordinator's parent's view of the source.
        if (!(sourceCoordinates instanceof NodeCoordinatesWrapper)) {
            LookaheadPlaceable lookahead = ErrorMapper.rootOf(this.wrapper);
            LayoutCoordinator rootCoordinator = lookahead.coordinator;
            long local = this.localPositionOf(lookahead.coordinates, relativeToSource);
            long position = lookahead.position;
            // integer position converted to a packed float offset
            long x = Float.floatToRawIntBits((int) (position >> 32));
            // Each half of the root lookahead position is converted from int to float before
            // packing, so the subtraction runs on float offsets.
            long pos = OffsetMath.minus(local, 0xffffffffL & Float.floatToRawIntBits((int) (position & 0xffffffffL)) | x << 32);
            if (!rootCoordinator.getTailNode().attached) {
                StateChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootCoordinator.markCoordinatesUsed();
            LayoutCoordinator parent = rootCoordinator.wrappedBy;
            // When the root coordinator has no parent, it measures the source itself.
            return OffsetMath.plus(pos, (parent != null ? parent : rootCoordinator).localPositionOf(sourceCoordinates, 0L));
        }

        NodeCoordinatesWrapper target = (NodeCoordinatesWrapper) sourceCoordinates;
        LookaheadPlaceable lookahead = target.wrapper;
        LayoutCoordinator lookahead_owner = lookahead.coordinator;
        lookahead_owner.markCoordinatesUsed();
        // With both sides being lookahead wrappers, positions are compared through the lookahead
        // of their closest common coordinator.
        LookaheadPlaceable result = this.wrapper.coordinator.findCommonAncestor(lookahead_owner).getLookahead();
        if (result != null) {
            // Example: the source sits at (10,20) in the ancestor with relative offset (3,4) and
            // this sits at (5,5), which gives the integer offset (8,19) before float packing.
            long result_long = IntOffsetMath.minus(
                    IntOffsetMath.plus(lookahead.positionIn(result, false), OffsetRounding.round(relativeToSource)),
                    this.wrapper.positionIn(result, false));
            // integer offset converted to a packed float offset
            return (long) Float.floatToRawIntBits((int) (result_long >> 32)) << 32
                    | Float.floatToRawIntBits((int) (result_long & 0xffffffffL)) & 0xffffffffL;
        } else {
            // Without a common lookahead, each side is measured to its own lookahead root plus
            // that root's position. The difference is then passed to the two roots' parent
            // coordinators to bridge the trees.
            LookaheadPlaceable wrapper_lookahead = ErrorMapper.rootOf(lookahead);
            long lookahead_result2 = IntOffsetMath.plus(
                    IntOffsetMath.plus(lookahead.positionIn(wrapper_lookahead, false), wrapper_lookahead.position),
                    OffsetRounding.round(relativeToSource));
            LookaheadPlaceable own_root = ErrorMapper.rootOf(this.wrapper);
            long diff = IntOffsetMath.minus(lookahead_result2,
                    IntOffsetMath.plus(this.wrapper.positionIn(own_root, false), own_root.position));
            long x = Float.floatToRawIntBits((int) (diff >> 32));
            long offset = Float.floatToRawIntBits((int) (diff & 0xffffffffL)) & 0xffffffffL | x << 32;
            LayoutCoordinator ownParent = own_root.coordinator.wrappedBy;
            LayoutCoordinator sourceParent = wrapper_lookahead.coordinator.wrappedBy;
            return ownParent.localPositionOf(sourceParent, offset);
        }
    }

    @Override
    public final long localPositionFrom(LayoutCoords sourceCoordinates, long relativeToSource) {
        // Gives the same answer as localPositionOf for this type.
        return this.localPositionOf(sourceCoordinates, relativeToSource);
    }

    @Override
    public final long windowToLocal(long relativeToWindow) {
        return this.wrapper.coordinator.windowToLocal(OffsetMath.plus(relativeToWindow, this.offsetFromRoot()));
    }

    @Override
    public final BoundsRect localBoundingBoxOf(LayoutCoords sourceCoordinates, boolean clipBounds) {
        return this.wrapper.coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    @Override
    public final long localToRoot(long relativeToLocal) {
        return this.wrapper.coordinator.localToRoot(OffsetMath.plus(relativeToLocal, this.offsetFromRoot()));
    }

    @Override
    public final long localToWindow(long relativeToScreen) {
        return this.wrapper.coordinator.localToWindow(OffsetMath.plus(relativeToScreen, this.offsetFromRoot()));
    }

    @Override
    public final boolean isAttached() {
        return this.wrapper.coordinator.getTailNode().attached;
    }

    /**
     * Difference between this node's position in its lookahead root and its coordinator's position
     * in the regular root; e.g. lookahead (40,0) and regular (30,0) give (10,0).
     */
    public final long offsetFromRoot() {
        LookaheadPlaceable wrapper = this.wrapper;
        LookaheadPlaceable root = ErrorMapper.rootOf(wrapper);
        return OffsetMath.minus(this.localPositionOf(root.coordinates, 0L),
                wrapper.coordinator.localPositionOf(root.coordinator, 0L));
    }

    @Override
    public final long size() {
        SizedPlaceable placeable = this.wrapper;
        // Width goes in the high 32 bits and height in the low 32; masking the height stops a
        // negative value from overwriting the width bits.
        return (long) placeable.width << 32 | placeable.height & 0xffffffffL;
    }
}
