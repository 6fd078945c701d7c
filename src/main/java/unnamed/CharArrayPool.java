/*
 * Each create returns a new 2048-char array; recycle keeps nothing and close does nothing.
 */
package unnamed;

public final class CharArrayPool implements ObjectPool {
    @Override
    public final void close() {
    }

    @Override
    public final void recycle(final Object o) {
        o.getClass();
    }

    @Override
    public final Object create() {
        return new char[2048];
    }
}
