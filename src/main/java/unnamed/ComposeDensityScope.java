/*
 * Supplies density, font scale, parent width, layout direction and ruler values during placement,
 * reading them from whatever object source holds. Kind 0 means source is a RulerAwareNode, and any
 * other kind means an AndroidComposeView. Every getter switches on kind and casts source, so a
 * kind that does not match the source type fails with a ClassCastException. For a node,
 * resolveRuler either asks the ruler's own fallback function or walks the node and its ancestors
 * for a stored value, registering the starting node as a reader of the ruler on the node where the
 * walk stops.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeDensityScope extends PlacementScopeBase {
    public final byte kind;
    public final Object source;

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                return ((RulerAwareNode) this.source).getDensity();
            default:
                return ((AndroidComposeView) this.source).getDensity().getDensity();
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((RulerAwareNode) this.source).getFontScale();
            default:
                return ((AndroidComposeView) this.source).getDensity().getFontScale();
        }
    }

    @Override
    public final int getParentWidth() {
        switch (this.kind) {
            case 0:
                return ((RulerAwareNode) this.source).getMeasuredWidth();
            default:
                return ((AndroidComposeView) this.source).getRoot().G.o.b;
        }
    }

    @Override
    public float resolveRuler(RulerLine rulerLine) {
        switch (this.kind) {
            case 0:
                // A ruler with its own fallback function never walks the tree: the function is
                // called with this scope and NaN, and its number is returned as is.
                BinaryInvoker binaryInvoker = rulerLine.fallback;
                float f2 = Float.NaN;
                if (binaryInvoker != null) {
                    f2 = ((Number) binaryInvoker.invoke(this, Float.NaN)).floatValue();
                } else {
                    RulerAwareNode layoutNode = (RulerAwareNode) this.source;
                    // During shallow placement no lookup happens and the result stays NaN.
                    if (!layoutNode.shallowPlacing) {
                        ResultHolder holder = new ResultHolder();
                        holder.value = layoutNode;
                        // Walks up the parents until one of them provides a value for the ruler.
                        while (true) {
                            RulerValueTable rulerValues = ((RulerAwareNode) holder.value).rulerValues;
                            int index;
                            float value;
                            // A node with no value table, or a ruler missing from its keys array,
                            // counts as NaN, meaning this node supplies no value.
                            if (rulerValues != null && (index = ArrayUtil.indexOf(rulerLine, (RulerLine[]) rulerValues.keys)) >= 0) {
                                value = ((float[]) rulerValues.values)[index];
                            } else {
                                value = Float.NaN;
                            }
                            boolean naN = Float.isNaN(value);
                            Object obj = holder.value;
                            // On a hit, the starting node is registered as a reader on the
                            // supplying node, and the value is mapped from the supplier's
                            // coordinates into the starting node's; for example, value 12 found on
                            // the grandparent is transformed from the grandparent's coordinates
                            // into those of the node that asked.
                            if (!naN) {
                                ((RulerAwareNode) obj).registerRulerReader(layoutNode.getLayoutNode(), rulerLine);
                                return rulerLine.transform(value, ((RulerAwareNode) holder.value).getCoordinates(), layoutNode.getCoordinates());
                            }
                            RulerAwareNode current = (RulerAwareNode) obj;
                            BinaryInvoker rulerBlock = current.rulerBlock;
                            // A node without a stored value can still compute one: if it has a
                            // ruler block and its filter accepts this ruler, the block is run
                            // under snapshot read observation and the table is checked again.
                            if (rulerBlock != null) {
                                ValueTransform rulerFilter = current.rulerFilter;
                                if (rulerFilter != null && (Boolean) rulerFilter.invoke(rulerLine)) {
                                    RulerAwareNode readerNode = (RulerAwareNode) holder.value;
                                    NodeValueMap readers = readerNode.rulerReaders;
                                    // The readers map and its per-ruler entry are created on first
                                    // use and reused afterwards; the entry's source is refreshed
                                    // on every pass.
                                    if (readers == null) {
                                        long[] emptyGroup = ScatterMapDefaults.emptyGroup;
                                        readers = new NodeValueMap();
                                        readerNode.rulerReaders = readers;
                                    }
                                    Object entry = readers.get(rulerLine);
                                    if (entry == null) {
                                        entry = new RulerReaderEntry(readerNode.getRulerSource(), readerNode, rulerLine);
                                        readers.set(rulerLine, entry);
                                    }
                                    RulerReaderEntry readerEntry = (RulerReaderEntry) entry;
                                    readerEntry.source = readerNode.getRulerSource();
                                    AndroidComposeView androidComposeView = layoutNode.getLayoutNode().owner;
                                    // Without an owner or a snapshot observer the block is not
                                    // run, and the re-read below sees only what the table already
                                    // held.
                                    if (androidComposeView != null) {
                                        NodeSnapshotObserver snapshotObserver = androidComposeView.getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            MultiTask task = new MultiTask(rulerBlock, holder, rulerLine, (byte) 3);
                                            // Reads made by the block are tracked against the
                                            // reader entry, with RulerAwareNode.onRulerChanged
                                            // given as the change callback.
                                            snapshotObserver.observer.observeReads(readerEntry, RulerAwareNode.onRulerChanged, task);
                                        }
                                    }
                                    ((RulerAwareNode) holder.value).registerRulerReader(layoutNode.getLayoutNode(), rulerLine);
                                    RulerValueTable updatedValues = ((RulerAwareNode) holder.value).rulerValues;
                                    int updatedIndex;
                                    float updatedValue;
                                    if (updatedValues != null && (updatedIndex = ArrayUtil.indexOf(rulerLine, (RulerLine[]) updatedValues.keys)) >= 0) {
                                        updatedValue = ((float[]) updatedValues.values)[updatedIndex];
                                    } else {
                                        updatedValue = Float.NaN;
                                    }
                                    // If the block still left no value, the search moves on to the
                                    // parent.
                                    if (!Float.isNaN(updatedValue)) {
                                        return rulerLine.transform(updatedValue, ((RulerAwareNode) holder.value).getCoordinates(), layoutNode.getCoordinates());
                                    }
                                }
                            }
                            RulerAwareNode parent = ((RulerAwareNode) holder.value).getParentNode();
                            // At the root with nothing found, the starting node registers as a
                            // reader on the root and NaN is returned.
                            if (parent == null) {
                                ((RulerAwareNode) holder.value).registerRulerReader(layoutNode.getLayoutNode(), rulerLine);
                                return f2;
                            }
                            holder.value = parent;
                        }
                    }
                }
                return f2;

            default:
                // Any kind other than 0 uses the base class's ruler resolution.
                return super.resolveRuler(rulerLine);
        }
    }

    @Override
    public final LayoutDirectionKind getParentLayoutDirection() {
        switch (this.kind) {
            case 0:
                return ((RulerAwareNode) this.source).getLayoutDirection();
            default:
                return ((AndroidComposeView) this.source).getLayoutDirection_2();
        }
    }

    public ComposeDensityScope(Object source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
}
