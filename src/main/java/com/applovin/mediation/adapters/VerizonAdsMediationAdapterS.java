/*
 * Extends the Verizon Ads mediation adapter so that initialize does not run the base setup itself
 * but passes it as a lambda to j_2.a. The lambda calls back into the inherited initialize through
 * a private helper.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdk;

import g4.j_2;

import ni.w_2;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class VerizonAdsMediationAdapterS
    extends VerizonAdsMediationAdapter
{

    public VerizonAdsMediationAdapterS(AppLovinSdk appLovinSdk)
    {
        super(appLovinSdk);
    }

    /**
     * Runs the inherited initialize with the caller's arguments unchanged, then returns w_2.a so
     * the lambda passed to j_2.a yields a value.
     */
    private w_2 callSuperInitialize(final MaxAdapterInitializationParameters parameters,
                                    final Activity activity, final MaxAdapter.OnCompletionListener onCompletionListener)
    {
        super.initialize(parameters, activity, onCompletionListener);
        return w_2.a;
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters,
                           final Activity activity, final MaxAdapter.OnCompletionListener onCompletionListener)
    {
        // Hands the base adapter's initialization to j_2.a
        VerizonAdsMediationAdapterS adapter = this;
        j_2.a(() -> adapter.callSuperInitialize(parameters, activity, onCompletionListener));
    }
}
