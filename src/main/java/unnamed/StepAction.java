/*
 * Callback for a VectorRenderer with two roles, chosen by kind. Kind 0 reacts to a state change by
 * marking the renderer dirty and calling onInvalidate; any other kind draws the renderer's root
 * group scaled by its scaleX and scaleY.
 */
package unnamed;

public final class StepAction implements ValueTransform {
    public final byte kind;
    public final VectorRenderer renderer;

    public StepAction(VectorRenderer renderer, byte kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        VectorRenderer target = this.renderer;
        switch (b) {
            case 0:
                StateValue stateValue = (StateValue) obj;
                target.dirty = true;
                target.onInvalidate.invoke();
                return unit;
            default:
                DrawScopeBridge drawScopeBridge = (DrawScopeBridge) obj;
                VGroup vGroup = target.root;
                float scaleX = target.scaleX;
                float scaleY = target.scaleY;
                MultiPurposeHelper multiPurposeHelper = drawScopeBridge.getDrawContext();
                long savedOffset = multiPurposeHelper.getStartOffset();
                // The scale is applied between save and a restore in finally, with the start
                // offset put back, so it affects only this group's drawing even if drawing throws.
                multiPurposeHelper.getRetryPolicy().save();
                try {
                    ((MultiRoleDelegate) multiPurposeHelper.primary).applyPivotTransform(scaleX, scaleY, 0L);
                    vGroup.draw(drawScopeBridge);
                } finally {
                    multiPurposeHelper.getRetryPolicy().restore();
                    multiPurposeHelper.setStartOffset(savedOffset);
                }
                return unit;
        }
    }
}
