package com.lorrafen.ads.unity;

import com.applovin.sdk.AppLovinSdk;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AdsManager;
import unnamed.AppLovinSetup;
import unnamed.ConnectivityMonitor;
import unnamed.CrossPromoControllerFactory;
import unnamed.UnityMessageDispatcher;

/**
 * The plug-in's manager, the network monitor, the cross-promo controller and the mediator start
 * are held for the process; each test of the plug-in starts them over in its own application.
 */
final class AdsPluginState {
    static void startOver() {
        AdsManager.instanceHolder.state = null;
        UnityMessageDispatcher.mainHandler = null;
        ConnectivityMonitor.holder.state = null;
        CrossPromoControllerFactory.HOLDER.state = null;
        AppLovinSetup.state = 0;
        // What the previous test left waiting for its SDK's start must not run at this test's start.
        ReflectionHelpers.<List<?>>getStaticField(AppLovinSetup.class, "pending").clear();
        // The mediator SDK's instance keeps the application of the test that built it first.
        ReflectionHelpers.setStaticField(AppLovinSdk.class, "instance", null);
        // The previous test's SDK may report its start late, into this test; starting this test's SDK
        // now gives it its key whatever that report does to the start state.
        AppLovinSetup.start(RuntimeEnvironment.getApplication());
        AdsPlugin.interstitialJob = null;
        AdsPlugin.rewardedJob = null;
    }
}
