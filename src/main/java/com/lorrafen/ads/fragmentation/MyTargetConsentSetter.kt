/*
 * Applies one yes/no consent answer to myTarget by setting its general user consent and its CCPA
 * consent to the same value. The shared instance serves as a (Boolean) -> Unit callback.
 */
package com.lorrafen.ads.fragmentation

import com.my.target.common.MyTargetPrivacy

internal class MyTargetConsentSetter private constructor() : (Boolean) -> Unit {

    internal fun setConsent(consent: Boolean) {
        MyTargetPrivacy.setUserConsent(consent)
        MyTargetPrivacy.setCcpaUserConsent(consent)
    }

    override fun invoke(consent: Boolean) {
        setConsent(consent)
    }

    companion object {
        internal val instance = MyTargetConsentSetter()
    }
}
