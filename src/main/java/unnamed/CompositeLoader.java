/*
 * Presents several SequentialLoaders as one, each paired with a list inside a
 * LoadingPolicyWrapper. Long.MIN_VALUE from a loader means it has no further position and is
 * skipped, while Long.MAX_VALUE serves as the "nothing seen" start of each minimum. Buffered
 * position prefers the minimum over loaders whose list holds 1, 2 or 4. continueLoading keeps
 * driving the loaders at the earliest or an overdue position until a full pass makes no progress.
 */
package unnamed;

import java.util.List;

public final class CompositeLoader implements SequentialLoader {
    public final ArrayBackedList loaders;
    public long lastPositionUs;

    public CompositeLoader(List loaders, List rangesList) {
        ReadOnlyListBuilder builder = ReadOnlyList.builder();
        // Loaders and lists must pair one-to-one; unequal sizes fail the argument check.
        Preconditions3.checkArgument(loaders.size() == rangesList.size());
        for (int i = 0; i < loaders.size(); i++) {
            builder.add(new LoadingPolicyWrapper((SequentialLoader) loaders.get(i), (List) rangesList.get(i)));
        }
        this.loaders = builder.build();
        // no position known yet
        lastPositionUs = -9223372036854775807L;
    }

    @Override
    public long getBufferedPositionUs() {
        long smallestBufferedPosition = Long.MAX_VALUE;
        long smallestRequiredBufferedPosition = Long.MAX_VALUE;
        for (int i = 0; i < loaders.size; i++) {
            LoadingPolicyWrapper wrapper = (LoadingPolicyWrapper) loaders.get(i);
            long bufferedPosition = wrapper.delegate.getBufferedPositionUs();
            ReadOnlyList ranges = wrapper.ranges;
            // Example: a loader at 5000 whose list holds 2 and one at 3000 whose list holds 3 give
            // 5000, because only the first counts as required.
            if ((ranges.contains(1) || ranges.contains(2) || ranges.contains(4))
                    && bufferedPosition != Long.MIN_VALUE) {
                smallestRequiredBufferedPosition = Math.min(smallestRequiredBufferedPosition, bufferedPosition);
            }
            if (bufferedPosition != Long.MIN_VALUE) {
                smallestBufferedPosition = Math.min(smallestBufferedPosition, bufferedPosition);
            }
        }
        // The required minimum is remembered so that later calls with no required loader can fall
        // back to it.
        if (smallestRequiredBufferedPosition != Long.MAX_VALUE) {
            lastPositionUs = smallestRequiredBufferedPosition;
            return smallestRequiredBufferedPosition;
        }
        // With no required loader: if every loader is finished the result is Long.MIN_VALUE,
        // otherwise it is the last recorded required position, or the overall minimum if none was
        // ever recorded.
        return smallestBufferedPosition == Long.MAX_VALUE
                ? Long.MIN_VALUE
                : lastPositionUs != -9223372036854775807L ? lastPositionUs : smallestBufferedPosition;
    }

    @Override
    public long getNextLoadPositionUs() {
        long minLoadPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < loaders.size; i++) {
            LoadingPolicyWrapper wrapper = (LoadingPolicyWrapper) loaders.get(i);
            long loadPositionUs = wrapper.delegate.getNextLoadPositionUs();
            if (loadPositionUs != Long.MIN_VALUE) {
                minLoadPositionUs = Math.min(minLoadPositionUs, loadPositionUs);
            }
        }
        // Finished loaders are excluded; if all are finished the result is Long.MIN_VALUE.
        return minLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minLoadPositionUs;
    }

    @Override
    public boolean continueLoading(LoadParams params) {
        boolean madeProgress = false;
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean madeProgressThisIteration = false;
            for (int i = 0; i < this.loaders.size; i++) {
                LoadingPolicyWrapper wrapper = (LoadingPolicyWrapper) this.loaders.get(i);
                long loaderNextLoadPositionUs = wrapper.delegate.getNextLoadPositionUs();
                // A loader whose next position is at or before playback is also driven, even if it
                // is not the earliest, so it can catch up.
                boolean isBehind = loaderNextLoadPositionUs != Long.MIN_VALUE
                        && loaderNextLoadPositionUs <= params.playbackPositionUs;
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isBehind) {
                    madeProgressThisIteration |= wrapper.delegate.continueLoading(params);
                }
            }
            madeProgress |= madeProgressThisIteration;
            // Stopping on a pass without progress keeps the loop from spinning when no loader can
            // advance.
            if (!madeProgressThisIteration) {
                return madeProgress;
            }
        }
    }

    @Override
    public boolean isLoading() {
        for (int i = 0; i < this.loaders.size; i++) {
            if (((LoadingPolicyWrapper) loaders.get(i)).delegate.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        for (int i = 0; i < loaders.size; i++) {
            ((LoadingPolicyWrapper) loaders.get(i)).reevaluateBuffer(positionUs);
        }
    }
}
