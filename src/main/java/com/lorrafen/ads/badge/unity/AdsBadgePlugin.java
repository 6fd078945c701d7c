/*
 * Static entry points called from Unity that drive the AdsBadge singleton and relay its click
 * rewards back as Unity messages. AdsBadgeInit reads the receiving object name and initializes
 * AdsBadge with the Unity activity's application, and the other entry points go through
 * AdsBadge.getInstance(). AdsBadgeOnGameStart subscribes to clicks and AdsBadgeOnGameEnd disposes
 * that subscription, so clicks are forwarded only between a game's start and its end.
 * unityObjectName and clickSubscription are the static state these calls share.
 */
package com.lorrafen.ads.badge.unity;

import com.lorrafen.ads.badgecore.AdsBadge;
import com.lorrafen.unity.UnityActivityProvider;
import com.lorrafen.unity.AltUnityMessage;

import io.reactivex.disposables.Disposable;

import java.util.logging.Level;

import unnamed.JsonParams;

public class AdsBadgePlugin {

    private static String unityObjectName = "UnityAdsBadgePlugin";

    private static Disposable clickSubscription = null;

    public static void AdsBadgeInit(final String initParam) {
        final JsonParams params = JsonParams.parse(initParam, "couldn't parse init params");

        if (params.has("unityObject")) {
            unityObjectName = params.getString("unityObject");
        }

        if (params.has("logs")) {
            final Level level = params.getBoolean("logs") ? Level.ALL : Level.OFF;
        }

        AdsBadge.init(UnityActivityProvider.getActivity().getApplication());
    }

    public static void AdsBadgeOnGameEnd() {
        disposeClicks();
        AdsBadge.getInstance().onGameEnd();
    }

    public static void AdsBadgeOnGameStart(final String params) {
        final JsonParams value = JsonParams.parse(params, "couldn't parse onGameStart params");
        final int x = value.getInt("x");
        final int y = value.getInt("y");
        AdsBadge.getInstance().onGameStart(x, y);
        subscribeClicks();
    }

    public static void AdsBadgeOnUserInteraction() {
        AdsBadge.getInstance().onUserInteraction();
    }

    public static String GetModuleVersion() {
        return "3.10.1";
    }

    private static void subscribeClicks() {
        // The null-or-disposed check stops repeated game starts from stacking a second
        // subscription, which would send every click twice.
        if (clickSubscription == null || clickSubscription.isDisposed()) {

            clickSubscription = AdsBadge.getInstance()
                    .observeClicks()
                    .map(amount -> {
                        // Each clicked reward amount becomes an EABadgeClick message holding it
                        // under reward, sent to whatever unityObjectName is at that moment.
                        final AltUnityMessage message = new AltUnityMessage("EABadgeClick");
                        message.put("reward", amount);
                        return message;
                    })
                    .doOnNext(message -> message.send(unityObjectName))
                    .subscribe();
        }
    }

    private static void disposeClicks() {
        if (clickSubscription != null && !clickSubscription.isDisposed()) {
            clickSubscription.dispose();
        }
    }
}
