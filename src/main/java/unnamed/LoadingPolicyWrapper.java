/*
 * MediaLoader that forwards each of its five calls unchanged to delegate and returns the
 * delegate's answers. It also holds a read-only list built from the list given at construction,
 * which none of these methods read.
 */
package unnamed;

import java.util.List;

public final class LoadingPolicyWrapper implements MediaLoader {
    public final MediaLoader delegate;
    public final ReadOnlyList values;

    public LoadingPolicyWrapper(MediaLoader delegate, List list) {
        this.delegate = delegate;
        this.values = ReadOnlyList.copyOf(list);
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.delegate.getNextLoadPositionUs();
    }

    @Override
    public final boolean continueLoading(final LoadParams loadParams) {
        return this.delegate.continueLoading(loadParams);
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final void reevaluateBuffer(final long n) {
        this.delegate.reevaluateBuffer(n);
    }
}
