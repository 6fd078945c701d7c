package unnamed;

/**
 * offer always throws UnsupportedOperationException, for this class and every subclass.
 */
public abstract class UnofferableChannel implements ElementSink {

    @Override
    public final boolean offer(Object element) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
