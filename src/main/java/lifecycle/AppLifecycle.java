package lifecycle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxConvertKt;

import session.Session;

import unnamed.ServiceLocator;
import unnamed.SessionManager;
import unnamed.SessionSnapshot;

/**
 * The app's foreground/background state (100 background, 101 foreground) and its sessions, as the
 * service locator keeps them: the state from its app-state observer, the sessions from its
 * session manager (a new number after more than 30 minutes away).
 */
public final class AppLifecycle {
    public static final int BACKGROUND = 100;
    public static final int FOREGROUND = 101;

    private static BehaviorSubject<Session> sessions = BehaviorSubject.create();
    private static SessionManager observed;
    private static Disposable subscription;

    private AppLifecycle() {
    }

    /** The current state if the app is in the foreground, then each change. */
    public static Observable<Integer> observeAppState() {
        ServiceLocator locator = (ServiceLocator) ServiceLocator.holder.get();
        return RxConvertKt.asObservable(locator.tracker.fetch(true), Dispatchers.getUnconfined())
                .map(state -> ((Number) state).intValue());
    }

    public static synchronized Observable<Session> observeSessions() {
        SessionManager manager = ServiceLocator.getSessionManager();
        if (observed != manager) {
            observed = manager;
            sessions = BehaviorSubject.create();
            if (subscription != null) subscription.dispose();
            subscription = RxConvertKt.asObservable(manager.stateFlow, Dispatchers.getUnconfined())
                    .subscribe(snapshot -> onSnapshot((SessionSnapshot) snapshot));
        }
        return sessions;
    }

    private static synchronized void onSnapshot(SessionSnapshot snapshot) {
        // A number of 0 or a disabled manager: no session to show yet.
        int id = snapshot.getIdIfEnabled();
        if (id == 0) return;
        int state = FOREGROUND + snapshot.state.ordinal();
        Session current = sessions.getValue();
        if (current == null || current.getId() != id || current.getState() == Session.STOPPED) {
            if (state == Session.STOPPED) return;
            if (current != null && current.getState() != Session.STOPPED) current.setState(Session.STOPPED);
            sessions.onNext(new Session(id));
            // A session kept from before is new to this process: it is announced as started.
            if (state == Session.MERGED) return;
        }
        if (sessions.getValue().getState() != state) sessions.getValue().setState(state);
    }
}
