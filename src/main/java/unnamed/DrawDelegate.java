/*
 * Draw listener that forwards each draw call, with its scope unchanged, to the Drawer supplied at
 * construction.
 */
package unnamed;

public final class DrawDelegate implements DrawListener {
    public final Drawer delegate;

    @Override
    public final void draw(DrawScope scope) {
        this.delegate.draw(scope);
    }

    public DrawDelegate(Drawer delegate) {
        this.delegate = delegate;
    }
}
