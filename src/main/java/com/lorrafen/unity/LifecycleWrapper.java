package com.lorrafen.unity;

import io.reactivex.Observable;

import lifecycle.AppLifecycle;

import session.Session;

public class LifecycleWrapper {

    // Forward app and session lifecycle events to Unity
    public static void Initialize() {
        // Every call adds new subscriptions, so calling this twice sends each event twice.
        AppLifecycle.observeAppState().doOnNext(LifecycleWrapper::onAppStateChanged).subscribe();
        // Each emitted session gets its own state subscription, so every state event keeps its
        // session id.
        AppLifecycle.observeSessions().flatMap(LifecycleWrapper::observeSessionStates).subscribe();
    }

    // Send app state changes to Unity
    private static void onAppStateChanged(Integer state) throws Exception {
        // Any state other than 100 is reported as foreground.
        String appState = state == 100 ? "background" : "foreground";
        new AltUnityMessage("Lifecycle_AppStateChanged")
                .put("state", appState)
                .send();
    }

    // Send session state changes to Unity
    private static void onSessionStateChanged(Session session, Integer state) throws Exception {
        String sessionState;
        switch (state) {
            case 101:
                sessionState = "started";
                break;

            case 102:
                sessionState = "may_stop";
                break;

            case 103:
                sessionState = "merged";
                break;

            case 104:
                sessionState = "stopped";
                break;

            // Codes outside 101–104 are dropped without sending a message.
            default:
                return;
        }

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
