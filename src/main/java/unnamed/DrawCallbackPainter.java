/*
 * Passes each draw callback on to the held DrawCallback, after wrapping the draw scope in a
 * ResultWrapper of kind 0.
 */
package unnamed;

public final class DrawCallbackPainter extends ResultCallbackBase {

    public final DrawCallback callback;

    public DrawCallbackPainter(DrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDrawCallback(ResultObserver drawScope) {
        ResultWrapper wrapper = new ResultWrapper(drawScope, (byte) 0);
        callback.accept(wrapper);
    }
}
