/*
 * Implements both callbacks of the class comment in one ValueTransform; the constructor used fixes
 * mode, and invoke casts the three object fields back according to it. Normal completion returns
 * kotlin.Unit.
 */
package unnamed;

/**
 * Two-purpose callback selected by {@code mode}:
 * <ul>
 *   <li>mode 0: records the nesting level at which a derived state reads another state,
 *       rejecting reads of itself;</li>
 *   <li>mode 1: places each child at its x position, aligned on the cross axis
 *       within {@code size}.</li>
 * </ul>
 */
public final class DerivedStateCalculation implements ValueTransform {

    public final byte mode;
    public final Object source;
    public final Object owner;
    public final Object extra;
    /**
     * In mode 0 this is subtracted from the current nesting value; in mode 1 it is the cross-axis
     * size that children are aligned within.
     */
    public final int size;

    public DerivedStateCalculation(DerivedStateEntry source, IntHolder owner, ObjectIntTable extra, int size) {
        this.mode = 0;
        this.source = source;
        this.owner = owner;
        this.extra = extra;
        this.size = size;
    }

    public DerivedStateCalculation(SizedLayout[] source, RowMeasurePolicy owner, int size, int[] extra) {
        this.mode = 1;
        this.source = source;
        this.owner = owner;
        this.size = size;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                final DerivedStateEntry self = (DerivedStateEntry) source;
                final IntHolder nesting = (IntHolder) owner;
                final ObjectIntTable trackedNodes = (ObjectIntTable) extra;
                if (arg == self) {
                    ErrorLog.raise("A derived state calculation cannot read itself");
                    return null;
                }
                // Keep the lowest nesting level at which each state was read.
                if (arg instanceof ValueProvider) {
                    // Example: nesting 5 and size 2 give level 3; if the state was recorded
                    // earlier at 1, 1 is kept, and a state not yet in the table takes 3 because
                    // MAX_VALUE loses the min.
                    int level = nesting.value - size;
                    int slot = trackedNodes.indexOf(arg);
                    int recorded = slot >= 0 ? trackedNodes.values[slot] : Integer.MAX_VALUE;
                    trackedNodes.put(Math.min(level, recorded), arg);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final PlacementContext placement = (PlacementContext) arg;
                final SizedLayout[] children = (SizedLayout[]) source;
                final RowMeasurePolicy policy = (RowMeasurePolicy) owner;
                final int[] xPositions = (int[]) extra;
                int position = 0;
                for (SizedLayout child : children) {
                    // getClass() throws NullPointerException for a null child before anything is
                    // placed.
                    child.getClass();
                    child.copyState();
                    AlignmentBias alignment = policy.alignment;
                    float centerOffset = (size - child.crossSize) / 2.0F;
                    // Example: size 100 and crossSize 40 give centerOffset 30; bias -1 places at
                    // 0, bias 0 at 30 and bias 1 at 60.
                    int crossOffset = Math.round((1.0F + alignment.bias) * centerOffset);
                    PlacementContext.place(placement, child, xPositions[position], crossOffset);
                    // Children take x positions in order, so xPositions needs at least as many
                    // entries as there are children.
                    position++;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
