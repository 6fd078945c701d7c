package lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import session.Session;

/**
 * The app's foreground/background state (100 background, 101 foreground) and its sessions, from
 * the process lifecycle. A return to the foreground within 30 minutes merges into the session
 * that may have stopped; a longer absence stops it and starts the next one.
 */
public final class AppLifecycle {
    public static final int BACKGROUND = 100;
    public static final int FOREGROUND = 101;
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    private static final BehaviorSubject<Integer> appState = BehaviorSubject.create();
    private static final BehaviorSubject<Session> sessions = BehaviorSubject.create();
    private static boolean observing;
    private static long backgroundSince;

    private AppLifecycle() {
    }

    public static Observable<Integer> observeAppState() {
        startObserving();
        return appState;
    }

    public static Observable<Session> observeSessions() {
        startObserving();
        return sessions;
    }

    // The process lifecycle takes observers on the main thread only.
    private static synchronized void startObserving() {
        if (observing) return;
        observing = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addObserver();
        } else {
            new Handler(Looper.getMainLooper()).post(AppLifecycle::addObserver);
        }
    }

    private static void addObserver() {
        new AppLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                onForeground();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                onBackground();
            }
        });
    }

    static synchronized void onForeground() {
        Session current = sessions.getValue();
        if (current == null) {
            sessions.onNext(new Session(1));
        } else if (current.getState() == Session.MAY_STOP) {
            if (SystemClock.elapsedRealtime() - backgroundSince <= SESSION_TIMEOUT_MILLIS) {
                current.setState(Session.MERGED);
            } else {
                current.setState(Session.STOPPED);
                sessions.onNext(new Session(current.getId() + 1));
            }
        }
        appState.onNext(FOREGROUND);
    }

    static synchronized void onBackground() {
        backgroundSince = SystemClock.elapsedRealtime();
        Session current = sessions.getValue();
        if (current != null) current.setState(Session.MAY_STOP);
        appState.onNext(BACKGROUND);
    }
}
