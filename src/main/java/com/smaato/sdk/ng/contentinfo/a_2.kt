package com.smaato.sdk.ng.contentinfo

import androidx.compose.ui.text.c1_2

import com.smaato.sdk.ng.mraid.MRAIDView

import functions.MapFunction

// Forwards each callback to the wrapped object, cast to the type the callback expects.
class a_2(@JvmField val b: Any) : MRAIDView.OnExpandCreativeFailListener,
    MapFunction<Any, Any?> {

    override fun onExpandFailed() {
        // Needs b to be an AdFeedbackActivity; wrapping a c1_2 instead serves only apply.
        AdFeedbackActivity.a(b as AdFeedbackActivity)
    }

    override fun apply(t: Any): Any? {
        return (b as c1_2).invoke(t)
    }
}
