/*
 * Element node that lends a listener to its callback while attached: onAttach passes the
 * DispatchingFunction made at construction, and onDetach passes null in its place.
 */
package unnamed;

public final class CallbackAdapter extends ElementNode {
    public NodeCallback callback;
    public final DispatchingFunction listener;

    public CallbackAdapter(NodeCallback callback) {
        this.callback = callback;
        this.listener = new DispatchingFunction(this, (byte) 29);
    }

    @Override
    public final void onAttach() {
        this.callback.invoke(this.listener);
    }

    @Override
    public final void onDetach() {
        this.callback.invoke(null);
    }
}
