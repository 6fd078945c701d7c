/*
 * Bridges app and session lifecycle streams to Unity: once Initialize subscribes, each app state
 * becomes a Lifecycle_AppStateChanged message and each state of every emitted session becomes a
 * Lifecycle_SessionStateChanged message, both sent as JSON params through AltUnityMessage. Those
 * messages only reach Unity after AltUnityMessage has a registered message handler.
 */
package com.lorrafen.unity;

import io.reactivex.Observable;

import lifecycle.AppLifecycle;

import session.Session;

public class LifecycleWrapper {

    // Forward app and session lifecycle events to Unity
    public static void Initialize() {
        // The returned Disposable is dropped, so nothing here ever stops these subscriptions.
        AppLifecycle.observeAppState().doOnNext(LifecycleWrapper::onAppStateChanged).subscribe();
        // flatMap keeps each session's state stream subscribed alongside those of later sessions,
        // so states of several sessions can interleave.
        AppLifecycle.observeSessions().flatMap(LifecycleWrapper::observeSessionStates).subscribe();
    }

    // Send app state changes to Unity
    private static void onAppStateChanged(Integer state) throws Exception {
        // Any state other than BACKGROUND is reported as foreground.
        String appState = state == AppLifecycle.BACKGROUND ? "background" : "foreground";
        new AltUnityMessage("Lifecycle_AppStateChanged")
                .put("state", appState)
                .send();
    }

    // Send session state changes to Unity
    private static void onSessionStateChanged(Session session, Integer state) throws Exception {
        String sessionState;
        switch (state) {
            case Session.STARTED:
                sessionState = "started";
                break;

            case Session.MAY_STOP:
                sessionState = "may_stop";
                break;

            case Session.MERGED:
                sessionState = "merged";
                break;

            case Session.STOPPED:
                sessionState = "stopped";
                break;

            // Any other state sends no message.
            default:
                return;
        }

        // The id lets Unity tell sessions apart, as in {"id":3,"state":"merged"}.
        int sessionId = session.getId();

        new AltUnityMessage("Lifecycle_SessionStateChanged")
                .put("id", sessionId)
                .put("state", sessionState)
                .send();
    }

    private static Observable<Integer> observeSessionStates(Session session) throws Exception {
        return session.observeState()
                .doOnNext(state -> LifecycleWrapper.onSessionStateChanged(session, state));
    }
}
