package unnamed;

import android.os.Bundle;

/**
 * An analytics event as the tracker hands it on: its name, parameters and time, and whether it is
 * sent at once or is a system event.
 */
public interface TrackableEvent {
    String getName();

    Bundle getData();

    long getTimestamp();

    boolean isImmediate();

    boolean isSystemEvent();
}
