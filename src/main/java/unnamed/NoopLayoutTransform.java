/*
 * Shared layout transform that ignores the context, measure parameters and precedence, and passes
 * only the proposed value and previous state to LayoutTransforms.applyProposed. INSTANCE is built
 * once with arguments 0, 0, 3.
 */
package unnamed;

public final class NoopLayoutTransform extends BaseLayoutTransform {
    public static final NoopLayoutTransform INSTANCE;

    static {
        NoopLayoutTransform layoutTransform = new NoopLayoutTransform(0, 0, 3);
        INSTANCE = layoutTransform;
    }

    @Override
    public final void apply(TransformContext context, ListEditor2 measureParams, ProposedValue proposedValue, StateCoordinator previousState, PrecedenceHint forcePrecedence) {
        LayoutTransforms.applyProposed(proposedValue, previousState);
    }

    public NoopLayoutTransform(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
