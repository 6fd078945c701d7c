package com.lorrafen.ads.unity;

import unnamed.AdsManager;
import unnamed.AppLovinSetup;
import unnamed.ConnectivityMonitor;

/**
 * The plug-in's manager, the network monitor and the mediator start are held for the process;
 * each test of the plug-in starts them over in its own application.
 */
final class AdsPluginState {
    static void startOver() {
        AdsManager.instanceHolder.state = null;
        ConnectivityMonitor.holder.state = null;
        AppLovinSetup.state = 0;
        AdsPlugin.interstitialJob = null;
        AdsPlugin.rewardedJob = null;
    }
}
