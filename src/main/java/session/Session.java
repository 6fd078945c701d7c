package session;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * One user session: it starts when the app comes to the foreground, may stop when the app goes to
 * the background, and is merged back or stopped when the app returns.
 */
public final class Session {
    public static final int STARTED = 101;
    public static final int MAY_STOP = 102;
    public static final int MERGED = 103;
    public static final int STOPPED = 104;

    private final int id;
    private final BehaviorSubject<Integer> state = BehaviorSubject.createDefault(STARTED);

    public Session(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The current state, then each change; completes once the session has stopped. */
    public Observable<Integer> observeState() {
        return state;
    }

    public int getState() {
        Integer value = state.getValue();
        return value == null ? STOPPED : value;
    }

    public void setState(int newState) {
        state.onNext(newState);
        if (newState == STOPPED) state.onComplete();
    }
}
