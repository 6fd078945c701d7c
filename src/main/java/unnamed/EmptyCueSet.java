/*
 * Provides a subtitle with a single event at time 0. Its cue list is either empty (the shared
 * EMPTY instance) or holds one cue, shown from time 0 onward.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCueSet implements Subtitle {
    public static final EmptyCueSet EMPTY = new EmptyCueSet();
    public final List cues;

    public EmptyCueSet(SubtitleCue cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override // unnamed.Subtitle
    public final List getCues(long time) {
        return time >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override // unnamed.Subtitle
    public final long getEventTime(int index) {
        Preconditions2.checkArgument(index == 0);
        return 0L;
    }

    @Override // unnamed.Subtitle
    public final int getEventTimeCount() {
        return 1;
    }

    @Override // unnamed.Subtitle
    public final int getNextEventTimeIndex(long time) {
        // Index 0 is the only event, so it is next only for negative times; from 0 on there is no
        // later event and -1 is returned.
        return time < 0 ? 0 : -1;
    }

    public EmptyCueSet() {
        this.cues = Collections.EMPTY_LIST;
    }
}
