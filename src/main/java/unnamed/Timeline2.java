/*
 * Base timeline of windows and periods whose defaults describe one placeholder window with one
 * period; subclasses override these defaults. Navigation steps through window indices under a
 * repeat mode, and window positions are turned into a period uid plus an offset. Equality and
 * hashing walk every window, every period and the forward index order. isEmpty, the first and last
 * indices and navigation all derive from getWindowCount.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;

public abstract class Timeline2 {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    static {
        Constants6.forIndex(0);
        Constants6.forIndex(1);
        Constants6.forIndex(2);
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    /**
     * Only the shared placeholder uid, matched by identity, maps to period 0; any other uid,
     * including null, gives -1.
     */
    public int getIndexOfPeriod(Object uid) {
        if (uid == PlaceholderUid.INSTANCE) {
            return 0;
        }
        return -1;
    }

    /**
     * With 3 windows this returns 2. An empty timeline gives -1, the same as getFirstWindowIndex,
     * so navigation stops at once.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    /**
     * The first argument is looked up as a period, and the window that holds it is found. If it is
     * not that window's last period, the result is the argument plus 1. Otherwise the window
     * advances by getNextIndex and the result is that window's first period, or -1. For example,
     * with periods 0-1 in window 0 and 2-3 in window 1, argument 1 under mode 0 gives 2.
     */
    public final int getNextWindowIndex(int windowIndex, TimelinePeriod period, Timeline.Window window, int repeatMode, boolean shuffleModeEnabled) {
        int windowIndex2;
        int periodIndex = getPeriod(windowIndex, period, false).windowIndex;
        if (getWindow(periodIndex, window, 0L).lastPeriodIndex == windowIndex) {
            int nextWindowIndex = getNextIndex(periodIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            windowIndex2 = getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
        } else {
            windowIndex2 = windowIndex + 1;
        }
        return windowIndex2;
    }

    /**
     * Mode 0 moves forward and gives -1 past the last window, mode 1 keeps the index, and mode 2
     * wraps from the last window to the first. Other modes call ErrorHelper.fail and return 0.
     * With 3 windows, index 2 gives -1 under mode 0 and 0 under mode 2.
     */
    public int getNextIndex(int index, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode != 0) {
            if (repeatMode != 1) {
                if (repeatMode != 2) {
                    ErrorHelper.fail();
                    return 0;
                } else if (index == getLastWindowIndex(shuffleModeEnabled)) {
                    return getFirstWindowIndex(shuffleModeEnabled);
                } else {
                    return index + 1;
                }
            } else {
                return index;
            }
        } else if (index == getLastWindowIndex(shuffleModeEnabled)) {
            return -1;
        } else {
            return index + 1;
        }
    }

    /**
     * Two timelines are equal only if their counts match, every window and every period (with ids
     * filled) compare equal, and their first index, last index and mode-0 forward order agree with
     * shuffle on.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Timeline2)) {
            return false;
        }
        Timeline2 other = (Timeline2) o;
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        Timeline.Window thisWindow = new Timeline.Window();
        TimelinePeriod thisPeriod = new TimelinePeriod();
        Timeline.Window otherWindow = new Timeline.Window();
        TimelinePeriod otherPeriod = new TimelinePeriod();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, thisWindow, 0L).equals(other.getWindow(i, otherWindow, 0L))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            if (!getPeriod(i2, thisPeriod, true).equals(other.getPeriod(i2, otherPeriod, true))) {
                return false;
            }
        }
        int index = getFirstWindowIndex(true);
        if (index != other.getFirstWindowIndex(true)) {
            return false;
        }
        int lastIndex = getLastWindowIndex(true);
        if (lastIndex != other.getLastWindowIndex(true)) {
            return false;
        }
        while (index != lastIndex) {
            int nextIndex = getNextIndex(index, 0, true);
            if (nextIndex != other.getNextIndex(index, 0, true)) {
                return false;
            }
            index = nextIndex;
        }
        return true;
    }

    /**
     * The base version ignores periodIndex; with setIds the period gets id 0 and the placeholder
     * uid, otherwise both are null.
     */
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        Integer num;
        Object uid;
        if (setIds) {
            num = 0;
        } else {
            num = null;
        }
        if (setIds) {
            uid = PlaceholderUid.INSTANCE;
        } else {
            uid = null;
        }
        AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        period.set(num, uid, 0, -9223372036854775807L, 0L, true);
        return period;
    }

    public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }

    public int getPeriodCount() {
        return 1;
    }

    /**
     * Starts from 217 plus the window count, then folds in each window hash, the period count,
     * each period hash and each index of the mode-0 forward walk, using multiplier 31. The walk
     * ends when getNextIndex returns -1, and an empty timeline skips it because its first index is
     * -1.
     */
    @Override
    public int hashCode() {
        Timeline.Window window = new Timeline.Window();
        TimelinePeriod period = new TimelinePeriod();
        int result = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            result = (result * 31) + getWindow(i, window, 0L).hashCode();
        }
        int result2 = (result * 31) + getPeriodCount();
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            result2 = (result2 * 31) + getPeriod(i2, period, true).hashCode();
        }
        for (int i3 = getFirstWindowIndex(true); i3 != -1; i3 = getNextIndex(i3, 0, true)) {
            result2 = (result2 * 31) + i3;
        }
        return result2;
    }

    /**
     * Same as getPeriodPositionUs with no projection, but a null result throws
     * NullPointerException from getClass.
     */
    public final Pair getPeriodPosition(Timeline.Window window, TimelinePeriod period, int windowIndex, long windowPositionUs) {
        Pair periodPositionUs = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
        periodPositionUs.getClass();
        return periodPositionUs;
    }

    /**
     * Maps a position within a window to the period that holds it and the offset inside that
     * period. The sentinel -9223372036854775807 means no position was given, so the window's
     * default is used, and null is returned if the default is also the sentinel.
     */
    public final Pair getPeriodPositionUs(Timeline.Window window, TimelinePeriod period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        Preconditions3.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period, false);
        // Advance to the last period that starts at or before the requested position.
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != windowPositionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period, false).positionInWindowUs > windowPositionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // For example, periods starting at 0, 5000000 and 9000000 with 7000000 requested stop at
        // the second period, which gives an offset of 2000000.
        getPeriod(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.positionInWindowUs;
        long periodDurationUs = period.durationUs;
        // A known duration caps the offset at duration minus 1, and negative offsets become 0; an
        // offset of 6000000 in a 4000000 period gives 3999999.
        if (periodDurationUs != -9223372036854775807L) {
            periodPositionUs = Math.min(periodPositionUs, periodDurationUs - 1);
        }
        long clampedPositionUs = Math.max(0L, periodPositionUs);
        Object uid = period.uid;
        // A null uid throws NullPointerException here instead of being placed in the pair.
        uid.getClass();
        return Pair.create(uid, Long.valueOf(clampedPositionUs));
    }

    /**
     * Mirror of getNextIndex: mode 0 gives -1 before the first window, mode 1 keeps the index, and
     * mode 2 wraps from the first window to the last.
     */
    public int getPreviousIndex(int index, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode != 0) {
            if (repeatMode != 1) {
                if (repeatMode != 2) {
                    ErrorHelper.fail();
                    return 0;
                } else if (index == getFirstWindowIndex(shuffleModeEnabled)) {
                    return getLastWindowIndex(shuffleModeEnabled);
                } else {
                    return index - 1;
                }
            } else {
                return index;
            }
        } else if (index == getFirstWindowIndex(shuffleModeEnabled)) {
            return -1;
        } else {
            return index - 1;
        }
    }

    public Object getUidOfPeriod(int periodIndex) {
        return PlaceholderUid.INSTANCE;
    }

    /**
     * Subclasses that report any window must override this, because the base version throws for
     * every index.
     */
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    public final void prepareWindow(int windowIndex, Timeline.Window window) {
        getWindow(windowIndex, window, 0L);
    }

    public int getWindowCount() {
        return 1;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
