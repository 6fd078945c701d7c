package unnamed;

/**
 * Abstract Timeline2 wrapper whose overridden queries all forward to an inner timeline. Counts,
 * index navigation, period lookup and window filling delegate unchanged; subclasses may override
 * the non-final getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow to adjust results, while
 * the final navigation and count methods stay bound to the wrapped timeline.
 */
public abstract class ForwardingTimeline extends Timeline2 {
    public final Timeline2 timeline;

    public ForwardingTimeline(Timeline2 timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffle) {
        return timeline.getFirstWindowIndex(shuffle);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffle) {
        return timeline.getLastWindowIndex(shuffle);
    }

    /**
     * Repeat mode and shuffle flag pass through, so next and previous window order match the
     * wrapped timeline exactly.
     */
    @Override
    public final int getNextIndex(int windowIndex, int repeatMode, boolean shuffle) {
        return timeline.getNextIndex(windowIndex, repeatMode, shuffle);
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public final int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousIndex(int windowIndex, int repeatMode, boolean shuffle) {
        return timeline.getPreviousIndex(windowIndex, repeatMode, shuffle);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    /**
     * The caller's window object goes to the inner timeline and whatever it returns is returned
     * here.
     */
    @Override
    public androidx.media3.common.f getWindow(int windowIndex, androidx.media3.common.f window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getWindowCount() {
        return timeline.getWindowCount();
    }
}
