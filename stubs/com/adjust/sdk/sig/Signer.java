package com.adjust.sdk.sig;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the attribution SDK's signature library (com.adjust.signature, not served): the SDK
 * looks this class up by name before it starts; it signs nothing, so the packages go unsigned.
 */
public class Signer {
    public Signer() {
    }

    public void onResume() {
    }

    public void sign(Context context, Map<String, String> parameters, Map<String, String> extraParameters, Map<String, String> outputParameters) {
    }
}
