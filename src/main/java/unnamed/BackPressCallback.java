/*
 * Back-press callback that runs whatever ActionCallback the shared MutableState holds at the
 * moment of each back press, so the action can change without re-registering the callback.
 */
package unnamed;

public final class BackPressCallback extends BackPressedCallbackBase {
    public final MutableState handler;

    public BackPressCallback(MutableState mutableState) {
        super(true);
        this.handler = mutableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((ActionCallback) this.handler.getValue()).invoke();
    }
}
