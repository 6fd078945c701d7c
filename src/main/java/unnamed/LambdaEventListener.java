/*
 * An element node modifier that forwards every ElementEvent it receives to the ConsentStepAction
 * given at construction.
 */
package unnamed;

public final class LambdaEventListener extends ElementNode implements ColorFilterModifier {
    public final ConsentStepAction callback;

    public LambdaEventListener(ConsentStepAction onEvent) {
        this.callback = onEvent;
        super();
    }

    @Override
    public final void onEvent(ElementEvent event) {
        this.callback.invoke(event);
    }
}
