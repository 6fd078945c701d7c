/*
 * Wraps the Yahoo mediation adapter so that its initialization runs inside a lambda passed to
 * Launcher.launch instead of being called directly. The constructor only forwards the SDK.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdk;

import ln.Unit;

import u7.Launcher;

@Keep
public class YahooMediationAdapterS extends YahooMediationAdapter {

    public YahooMediationAdapterS(AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        // The base adapter's initialization is run through the launcher.
        u7.Launcher.launch(() -> {
            super.initialize(parameters, activity, onCompletionListener);
            // Returns Unit.INSTANCE because the lambda given to launch must yield a Unit value.
            return Unit.INSTANCE;
        });
    }
}
